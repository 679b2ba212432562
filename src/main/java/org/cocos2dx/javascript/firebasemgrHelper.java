/*
 * Adapts firebaseService to the SDKClass lifecycle. init casts the context to an Activity and
 * initializes the firebaseService singleton with it. Every other method forwards its arguments
 * unchanged to that singleton, so all of them depend on init having run.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;

import org.cocos2dx.javascript.service.SDKClass;

public class firebasemgrHelper extends SDKClass {
    private static firebasemgrHelper mInstance;
    private static Activity mactivity;
    private boolean isNewToken = false;

    public static firebasemgrHelper getInstance() {
        if (mInstance == null) {
            mInstance = new firebasemgrHelper();
        }
        return mInstance;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // A context that is not an Activity throws ClassCastException before Firebase is set up.
        mactivity = (Activity) context;
        firebaseService.getInstance().init(mactivity);
    }

    public void FirePurchase(String jsonstr) {
        firebaseService.getInstance().FirePurchase(jsonstr);
    }

    public void UserCustomizeEvent(String eventname, String position) {
        firebaseService.getInstance().UserCustomizeEvent(eventname, position);
    }

    public static void evirtual_cur(Double value) {
        // evirtual_cur is static on firebaseService, so it reads the shared analytics field no
        // matter which instance getInstance returns.
        firebaseService.getInstance().evirtual_cur(value);
    }

    public void FireBaseEvent(String eventname, String key_one, String key_two, String key_three, String value_one, String value_two, String value_three) {
        firebaseService.getInstance().FireBaseEvent(eventname, key_one, key_two, key_three, value_one, value_two, value_three);
    }

    public void ShareStatistics(String jsonstr) {
        firebaseService.getInstance().ShareStatistics(jsonstr);
    }

    public static void setUserId(String uid) {
        firebaseService.getInstance().setUserId(uid);
    }

    public void setUserProperty(String eventName, String propertyName) {
        firebaseService.getInstance().setUserProperty(eventName, propertyName);
    }

    public String getAppInstanceId() {
        // Returns null until the asynchronous id request has succeeded.
        return firebaseService.getInstance().getAppInstanceId();
    }

    public void initAppInstanceId() {
        // Starts a new asynchronous request; when it succeeds, it replaces the cached id and emits
        // the id to JavaScript again.
        firebaseService.getInstance().initAppInstanceId();
    }
}
