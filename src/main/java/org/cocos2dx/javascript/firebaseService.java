/*
 * Serves two roles. As a FirebaseMessagingService it sends each new push token to AppsFlyer for
 * uninstall tracking. Through a lazily made instance it also logs Firebase Analytics events for
 * the game. init stores the Activity, puts the analytics instance in a static field and requests
 * the app instance id; the event methods all use that field, so they need init first. JSON-taking
 * methods copy selected fields into a Bundle under a fixed event name; a missing field throws
 * JSONException, which is caught, and nothing is logged. The instance id arrives asynchronously,
 * is cached, then emitted to JavaScript on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class firebaseService extends FirebaseMessagingService {
    private static firebaseService mInstance;
    /**
     * Static, so the singleton and the system-created messaging service both see the instance set
     * by init.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static Activity mactivity;

    public static firebaseService getInstance() {
        if (mInstance == null) {
            mInstance = new firebaseService();
        }
        return mInstance;
    }

    public void init(Activity mactivity_value) {
        mactivity = mactivity_value;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mactivity);

        initAppInstanceId();
    }

    /**
     * Static, but it still needs init. For example, {"userid":"42","time":"t"} logs login_info
     * with userId "42" and time "t".
     */
    public static void LoginStatistics(String jsonstr) {

        try {
            JSONObject jsonObj = new JSONObject(jsonstr);
            Bundle params = new Bundle();
            params.putString("userId", jsonObj.getString("userid"));
            params.putString("time", jsonObj.getString("time"));
            mFirebaseAnalytics.logEvent("login_info", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void FirePurchase(String jsonstr) {

        try {
            JSONObject jsonObj = new JSONObject(jsonstr);
            Bundle params = new Bundle();

            //此事件的事務 ID。
            if (jsonObj.getString("id") != null && jsonObj.getString("id").length() != 0) {
                params.putString("transaction_id", jsonObj.getString("id"));
            }
            //Affiliation
            if (jsonObj.getString("affiliation") != null && jsonObj.getString("affiliation").length() != 0) {
                params.putString("affiliation", jsonObj.getString("affiliation"));
            }
            //Coupon  代金券
            if (jsonObj.getString("coupon") != null && jsonObj.getString("coupon").length() != 0) {
                params.putString("coupon", jsonObj.getString("coupon"));
            }

            // value arrives as a string, for example "4.99" becomes 4.99. Non-numeric text throws
            // NumberFormatException, which this catch does not handle.
            params.putDouble("value", Double.parseDouble(jsonObj.getString("value")));

            //此事件相关联的货币代码。
            params.putString("currency", jsonObj.getString("currency"));

            mFirebaseAnalytics.logEvent("purchase", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void UserCustomizeEvent(String eventname, String position) {
        Bundle bundle = new Bundle();
        // The position is always sent under the key "pa".
        bundle.putString("pa", position);
        mFirebaseAnalytics.logEvent(eventname, bundle);
    }

    /**
     * The same number is also sent as text under virtual_currency_name, so 10.0 gives "10.0". A
     * null value fails when it is unboxed.
     */
    public static void evirtual_cur(Double value) {

        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("virtual_currency_name", value + "");
        mFirebaseAnalytics.logEvent("earn_virtual_currency", bundle);
        return;
    }

    public void FireBaseEvent(String eventname, String key_one, String key_two, String key_three, String value_one, String value_two, String value_three) {
        Bundle bundle = new Bundle();
        // Equal keys overwrite, so only the last value for a key survives.
        bundle.putString(key_one, value_one);
        bundle.putString(key_two, value_two);
        bundle.putString(key_three, value_three);

        mFirebaseAnalytics.logEvent(eventname, bundle);
    }

    public void ShareStatistics(String jsonstr) {
        // A missing field ends the method quietly: the exception is neither printed nor logged.
        try {
            JSONObject jsonObj = new JSONObject(jsonstr);
            Bundle params = new Bundle();
            params.putString("content_type", jsonObj.getString("content_type"));
            // item_id is read from the JSON key "time_id".
            params.putString("item_id", jsonObj.getString("time_id"));
            mFirebaseAnalytics.logEvent("share", params);
        } catch (JSONException e) {
        }

    }

    public void setUserId(String uid) {
        mFirebaseAnalytics.setUserId(uid);
    }

    public void setUserProperty(String eventName, String propertyName) {
        mFirebaseAnalytics.setUserProperty(eventName, propertyName);
    }

    /**
     * Null until the asynchronous request succeeds, so getAppInstanceId returns null before that.
     */
    private String appInstanceId = null;
    private String eventTag = "FAInstanceId_OnCompleteListener";

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public void initAppInstanceId() {
        // Reads the stored Activity, so init must have run first.
        FirebaseAnalytics.getInstance(mactivity).getAppInstanceId()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure nothing is cached or emitted, and the id stays null.
                        if (task.isSuccessful()) {
                            final String id = task.getResult();

                            appInstanceId = id;
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The id is placed inside single quotes in the JavaScript
                                    // source passed to evalString.
                                    Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('" + eventTag + "','" + id + "')");
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        message.getData().containsKey("af-uinstall-tracking");
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Uses the service's own application context rather than the stored Activity, so it works
        // even if init never ran.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), s);

    }
}
