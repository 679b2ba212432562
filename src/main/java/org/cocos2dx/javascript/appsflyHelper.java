/*
 * Sets up AppsFlyer attribution and forwards conversion data to the game's JavaScript side. init
 * stores the Activity and dev key, builds a listener, then initializes and starts the SDK. The
 * other methods go through AppsFlyerLib's shared instance. setImeiData, getAppsFlyerUID,
 * afPurchase and logEvent also read the stored Activity, so they need init to have run. Only
 * conversion data is passed on: it is copied into a JSON object and emitted as a director event on
 * the GL thread. The other three callbacks only write to the log.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class appsflyHelper {
    private static appsflyHelper mInstance;
    private static Activity mactivity;
    /**
     * Holds the dev key given to init; it stays empty until init assigns it.
     */
    private static String AF_DEV_KEY = "";

    public static appsflyHelper getInstance() {
        if (mInstance == null) {
            mInstance = new appsflyHelper();
        }
        return mInstance;
    }

    public void init(Context context, String appsFlyerKey) {
        // A context that is not an Activity throws ClassCastException before any SDK setup
        // happens.
        mactivity = (Activity) context;
        AF_DEV_KEY = appsFlyerKey;
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {


            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // Declared final so the Runnable below can capture it after this callback returns.
                final JSONObject json = new JSONObject();
                for (String attrName : conversionData.keySet()) {
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
                    // A value JSONObject.put rejects, such as a NaN double, is printed and
                    // skipped, and the remaining attributes are still copied.
                    try {
                        json.put(attrName, conversionData.get(attrName));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The bridge call is queued onto the GL thread, where the JavaScript engine runs,
                // instead of running on the callback's own thread.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // pass the data as an escaped JS string literal
                        Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('onConversionDataSuccess'," + JSONObject.quote(json.toString()) + ")");
                    }
                });
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: "  + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet()) {
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + attributionData.get(attrName));
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error onAttributionFailure : "  + errorMessage);
            }
        };
        // Init takes the application context rather than the Activity, and it must come before
        // start. Debug logging is switched off only after start has been called.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY,conversionListener,mactivity.getApplicationContext());
        AppsFlyerLib.getInstance().start(mactivity.getApplication());
        AppsFlyerLib.getInstance().setDebugLog(false);
    }

    public void setImeiData(String imei) {

        AppsFlyerLib.getInstance().setImeiData(imei);

        // The Android ID is read from secure settings and sent along with the IMEI each time this
        // is called.
        AppsFlyerLib.getInstance().setAndroidIdData(Settings.Secure.getString(mactivity.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public void setCustomerUserId(String uid) {
        AppsFlyerLib.getInstance().setCustomerUserId(uid);
    }

    public String getAppsFlyerUID() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(mactivity);
    }

    public String getHostName() {
        return AppsFlyerLib.getInstance().getHostName();
    }

    public String getHostPrefix() {
        return AppsFlyerLib.getInstance().getHostPrefix();
    }

    /**
     * All four values go into the map as strings, so revenue travels as text, for example "4.99".
     */
    public void afPurchase(String af_content_id, String af_content_type, String af_revenue, String currency) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_content_id", af_content_id);
        eventValue.put("af_content_type", af_content_type);
        eventValue.put("af_revenue", af_revenue);
        eventValue.put("af_currency",currency);

        AppsFlyerLib.getInstance().logEvent(mactivity,
                "af_purchase",
                eventValue);
    }

    public void logEvent(String eventType, String uid, String isAd) {

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("uid", uid);
        eventValue.put("isAd", isAd);
        // The event type is sent both as the event name and again as a parameter under the key
        // "String".
        eventValue.put("String", eventType);
        AppsFlyerLib.getInstance().logEvent(mactivity, eventType, eventValue);
    }

}
