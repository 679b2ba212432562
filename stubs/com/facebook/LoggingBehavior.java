// Stand-in for the Facebook SDK's logging behaviours: only the one that the app sets.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
