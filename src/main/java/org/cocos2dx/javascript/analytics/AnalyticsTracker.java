/*
 * Six private static strings sit beside empty private tracking methods and six public getters that
 * return hard-coded literals; no member touches another, so instances hold no state and every call
 * is independent.
 */
package org.cocos2dx.javascript.analytics;

public class AnalyticsTracker {
    private static String eventName = "boMcTq";
    private static String userGroup = "oD";
    private static String sessionLabel = "yFK";
    private static String campaignTag = "IFuEZmx";
    private static String screenName = "UTE";
    private static String funnelStep = "BRIlX";

    private void initTracking() {
    }

    private void flushBatch() {
    }

    private void startSession() {
    }

    private void endSession() {
    }

    private void logScreen() {
    }

    private void sendHeartbeat() {
    }

    private void tagUser() {
    }

    private void clearQueue() {
    }

    private void persistBatch() {
    }

    /**
     * Every call, on any instance, yields the same interned literal, since the class has no
     * instance fields and the getter reads none of the statics.
     */
    public String getTrackingId() {
        return "erwAgBCZD";
    }

    public String getAppVersion() {
        return "HdMKqtuY";
    }

    public String getSdkName() {
        return "EUCLcaSD";
    }

    public String getPlatformTag() {
        return "Bbuh";
    }

    public String getExperimentKey() {
        return "hcnS";
    }

    public String getCohortLabel() {
        return "CCAUzR";
    }
}
