/*
 * Reads the Play install referrer once and publishes the result as text in SDKWrapper's GoogleInfo
 * field: a JSON string on success, a short status message otherwise. startConnection closes any
 * earlier client and stops with a message if Google Play services is unavailable. Otherwise it
 * connects a new client asynchronously. The listener fills GoogleInfo according to the setup
 * response code and then ends the connection; a service disconnect starts over. The activity is
 * static and set by the constructor, so a constructor call must come before startConnection.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.common.GoogleApiAvailability;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferrerHelper {
    /**
     * Static although set in the constructor, so the latest instance's context is used by all.
     */
    private static Activity activity;
    public ReferrerHelper(Context context) {
        this.activity = (Activity) context;
    }
    /**
     * Non-null only between a connection start and endConnection.
     */
    InstallReferrerClient  referrerClient = null;
    private void endConnection() {
        if (referrerClient != null) {
            // Nulling the field lets endConnection and startConnection run repeatedly without
            // reusing a closed client.
            referrerClient.endConnection();
            referrerClient = null;
        }
    }
    private InstallReferrerStateListener  installReferrerStateListener = new InstallReferrerStateListener() {
        // Every branch reaches endConnection, so the client is released after a single read.
        public void onInstallReferrerSetupFinished(int responseCode) {
            switch (responseCode) {
                case InstallReferrerClient.InstallReferrerResponse.OK:
                    // Connection established
                    try {
                        ReferrerDetails response = referrerClient.getInstallReferrer();
                        String referrerUrl = response.getInstallReferrer();
                        long referrerClickTime = response.getReferrerClickTimestampSeconds();
                        long appInstallTime = response.getInstallBeginTimestampSeconds();
                        boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
                        try {
                            // Produces JSON text with the keys referrerUrl, appInstallTime,
                            // instantExperienceLaunched and referrerClickTime; both times are in
                            // seconds, as the getters report them.
                            JSONObject data = new JSONObject();
                            data.put("referrerUrl", referrerUrl);
                            data.put("appInstallTime", appInstallTime);
                            data.put("instantExperienceLaunched", instantExperienceLaunched);
                            data.put("referrerClickTime", referrerClickTime);
                            SDKWrapper.getInstance().GoogleInfo = String.valueOf(data);
                        } catch (JSONException e) {
                            // The rethrown error is caught by the outer handler, which stores
                            // the failure text in GoogleInfo.
                            throw new RuntimeException(e);
                        }
                    } catch (Exception  e) {
                        // Any read failure, from the client or from building the JSON, replaces
                        // GoogleInfo with a fixed message.
                        e.printStackTrace();
                        SDKWrapper.getInstance().GoogleInfo = "Referrer details couldn't be read.";
                    }
                    break;
                case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                    // API not available on the current Play Store app
                    SDKWrapper.getInstance().GoogleInfo = "API not available on the current Play Store app";
                    break;
                case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                    // Connection couldn't be established
                    SDKWrapper.getInstance().GoogleInfo = "Connection couldn't be established.";
                    break;
                case InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR:
                    SDKWrapper.getInstance().GoogleInfo = "PERMISSION ERROR.";
                    break;
                case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                    SDKWrapper.getInstance().GoogleInfo = "DEVELOPER ERROR.";
                // DEVELOPER_ERROR continues into this break after setting its message; any other
                // code leaves GoogleInfo unchanged.
                default:
                    break;
            }
            endConnection();
        }

        public void onInstallReferrerServiceDisconnected() {
            // Try to restart the connection
            startConnection();
        }
    };
    public void startConnection() {
        if (referrerClient != null) {
            endConnection();
        }

        // Google Play services must be available before connecting
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) != 0) {
            SDKWrapper.getInstance().GoogleInfo = "API not available on the current Play Store app";
            return;
        }

        referrerClient = InstallReferrerClient.newBuilder(activity).build();
        // Connection is asynchronous; GoogleInfo changes only when the listener is called back.
        referrerClient.startConnection(installReferrerStateListener);
    }

}
