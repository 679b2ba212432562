// Stand-in for Firebase Analytics: logs each event and user setting that it would send, whole.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";
    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics(context);
    }

    /** The parameters are logged as JSON by name, so their types show: numbers bare, text quoted. */
    public void logEvent(String name, Bundle params) {
        JSONObject json = new JSONObject();
        for (String key : new TreeSet<>(params.keySet())) {
            try {
                json.put(key, params.get(key));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        Log.d(TAG, "logEvent " + name + " " + json);
    }

    public void setUserId(String id) {
        Log.d(TAG, "setUserId " + id);
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "setUserProperty " + name + " " + value);
    }

    /** The id is made once for the app and kept in its preferences. */
    public Task<String> getAppInstanceId() {
        SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String id = preferences.getString("appInstanceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("appInstanceId", id).apply();
        }
        return new Task<>(id);
    }
}
