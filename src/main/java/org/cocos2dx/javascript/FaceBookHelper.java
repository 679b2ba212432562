/*
 * Wraps the Facebook app-events logger in a lazily created singleton so game code can report plain
 * events, purchases and custom events. init must run first: it casts the context to an Activity
 * and stores it, creates the shared static logger, and turns on SDK debug output, app-event
 * logging output and automatic event logging. Every logging method then writes through that one
 * logger. The three getters read application settings straight from the SDK.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

import org.cocos2dx.javascript.service.SDKClass;

public class FaceBookHelper extends SDKClass {
    private static AppEventsLogger logger;
    private static FaceBookHelper mInstance;
    private static Activity mactivity;

    public static FaceBookHelper getInstance() {
        if (mInstance == null) {
            mInstance = new FaceBookHelper();
        }
        return mInstance;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The assignment inside the argument stores the Activity and builds the logger from it in
        // one step. A context that is not an Activity throws ClassCastException here, and the
        // logger stays null.
        logger = AppEventsLogger.newLogger(mactivity = (Activity) context);

        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
    }

    public void fbLogEvent(String eventName) {
        logger.logEvent(eventName);
    }

    public void fblogPurchase(long worth, String type) {
        // Currency codes are ISO 4217, so "USD" is accepted. An unknown code throws
        // IllegalArgumentException, and nothing is logged.
        Currency currency = Currency.getInstance(type);
        // worth is sent in whole units: 5 becomes BigDecimal 5, never 5.00 or a fraction.
        logger.logPurchase(
                BigDecimal.valueOf(worth),
                currency);

    }

    public void fbPurchaseEvent(long worth, String type) {
        Bundle parameters = new Bundle();
        parameters.putString("fb_currency", type);
        // Logs the standard purchase event with worth as the value to sum. The currency is passed
        // only as a string parameter, so unlike fblogPurchase it is not validated.
        logger.logEvent("fb_mobile_purchase", worth, parameters);

    }

    public void fbCustomEvent(String eventName, String keyone, String keyTwo, String keyThree, String keyFour, String valueone, String valueTwo, String valueThree, String valueFour) {
        // Bundle.putString overwrites, so if two keys are equal, only the later value is kept.
        Bundle parameters = new Bundle();
        parameters.putString(keyone, valueone);
        parameters.putString(keyTwo, valueTwo);
        parameters.putString(keyThree, valueThree);
        parameters.putString(keyFour, valueFour);
        logger.logEvent(eventName, parameters);
    }


    public String getApplicationId() {
        return FacebookSdk.getApplicationId();
    }

    public String getApplicationName() {
        return FacebookSdk.getApplicationName();
    }

    public String getClientToken() {
        return FacebookSdk.getClientToken();
    }


}
