// Stand-in for the AppsFlyer SDK: nothing goes to an attribution server. What it would send is
// logged whole, and start answers as the server does for an install with no campaign.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class AppsFlyerLib {
    public static final String TAG = "AppsFlyerLib";
    private static AppsFlyerLib instance;
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private final Map<String, Object> settings = new HashMap<>();
    // Nothing is sent anywhere, so the host is this machine.
    private final String hostName = "localhost";
    private final String hostPrefix = "";

    public static AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    /**
     * The context is ignored here, and the listener is only kept for start.
     */
    public void init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
    }

    public void start(Context context) {
        SharedPreferences preferences = preferences(context);
        boolean firstLaunch = !preferences.getBoolean("launched", false);
        preferences.edit().putBoolean("launched", true).apply();
        Log.d(TAG, "start " + devKey);
        // The listener is called at once, on the caller's thread, from inside start, rather than
        // later when a server answers.
        if (conversionListener != null) {
            Map<String, Object> conversionData = new HashMap<>();
            conversionData.put("af_status", "Organic");
            conversionData.put("is_first_launch", firstLaunch);
            conversionListener.onConversionDataSuccess(conversionData);
        }
    }

    public void setDebugLog(boolean enabled) {
        keep("debugLog", enabled);
    }

    public void setImeiData(String imei) {
        keep("imei", imei);
    }

    public void setAndroidIdData(String androidId) {
        keep("androidId", androidId);
    }

    public void setCustomerUserId(String customerUserId) {
        keep("customerUserId", customerUserId);
    }

    private void keep(String name, Object value) {
        settings.put(name, value);
        Log.d(TAG, name + " " + value);
    }

    /** Made once and kept in the app's preferences. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = preferences(context);
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            preferences.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostPrefix() {
        return hostPrefix;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, "logEvent " + eventName + " " + new JSONObject(eventValues) + " " + new JSONObject(settings));
    }

    /**
     * The token is only logged: it is not put in the settings, so later logEvent lines do not show
     * it.
     */
    public void updateServerUninstallToken(Context context, String token) {
        Log.d(TAG, "updateServerUninstallToken " + token);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }
}
