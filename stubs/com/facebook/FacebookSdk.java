// Stand-in for the Facebook SDK: logs its settings and reads the app's Facebook settings from the
// manifest meta-data. It talks to no server.
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public final class FacebookSdk {
    public static final String TAG = "FacebookSdk";
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * This is only logged and no setting is kept, so later calls act the same whether it is true
     * or false.
     */
    public static void setIsDebugEnabled(boolean enabled) {
        Log.d(TAG, "setIsDebugEnabled " + enabled);
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        Log.d(TAG, "addLoggingBehavior " + behavior);
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        Log.d(TAG, "setAutoLogAppEventsEnabled " + enabled);
    }

    public static String getApplicationId() {
        return metaData("com.facebook.sdk.ApplicationId");
    }

    public static String getApplicationName() {
        return metaData("com.facebook.sdk.ApplicationName");
    }

    public static String getClientToken() {
        return metaData("com.facebook.sdk.ClientToken");
    }

    private static String metaData(String name) {
        try {
            Bundle metaData = applicationContext.getPackageManager().getApplicationInfo(
                    applicationContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
