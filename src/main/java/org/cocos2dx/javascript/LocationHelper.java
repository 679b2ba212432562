/*
 * Fetches one device location on request and sends it to the JavaScript game layer as an engine
 * event. requestLocation stores the event tag and switches to the main thread. If neither the GPS
 * nor the network provider is enabled, it shows a settings dialog; otherwise it checks permissions
 * and registers listeners on the enabled providers. The first fix, or after 5 seconds the most
 * accurate last-known fix, is sent through cc.director.emit on the GL thread; an empty string is
 * sent when no fix exists or the user cancels. The activity, location manager and instance are
 * static, so every caller shares them.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.herocoll.tppn.R;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.util.List;

public class LocationHelper extends SDKClass implements LocationListener {

    public static final int LOCATION_CODE = 301;//定位权限请求
    /**
     * Posts to the main looper so dialogs and permission requests run on the UI thread. mHandler
     * below uses the looper of whichever thread constructs this object and only carries the
     * timeout.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Assigned in isLocServiceEnable and checkPermission; addRequestLocationUpdates,
     * dispatchLocation and getLastKnownLocationBack all need it set first.
     */
    private static LocationManager locationManager;
    private static LocationHelper mInstance;
    private Handler mHandler = new Handler();
    private static Activity activity;
    Location bestLocation = null;
    /**
     * Event name used to answer the script; set by requestLocation and reused after returning from
     * settings, so a newer request replaces the tag of a pending one.
     */
    private String eventTag = "";

    private Runnable mLocLisnRemoveRunnable = new Runnable() {
        @Override
        public void run() {
            onRequestLocationUpdatesTimeout();
        }
    };

    @SuppressLint("MissingPermission")
    private void addRequestLocationUpdates(boolean showDialog) {
        Log.d("tips","addRequestLocationUpdates");
        locationManager.removeUpdates(this);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsEnabled) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, this);
        }
        if (networkEnabled) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 0, this);
        }
        Log.d("tips","add Timeout");
        // Clearing before posting keeps at most one pending timeout, so an older request can't
        // fire early.
        mHandler.removeCallbacks(mLocLisnRemoveRunnable);
        mHandler.postDelayed(mLocLisnRemoveRunnable, 5000);
    }

    private void onRequestLocationUpdatesTimeout() {
        Log.d("simpleTag()", "onRequestLocationUpdatesTimeout");
        getLastKnownLocationBack();
    }

    public static LocationHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LocationHelper();
        }
        return mInstance;
    }

    /**
     * Side effect: stores the manager in the static field that later calls rely on.
     */
    public static boolean isLocServiceEnable(Activity activity) {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (isGPS || isNetwork);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Context must be an Activity; dispatchLocation further needs it to be a Cocos2dxActivity.
        this.activity = (Activity) context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "onActivitasdfasdyResult");

        // Any result, whatever its request code, restarts the request with the last tag; the
        // settings screen opened with code 1 returns here.
        requestLocation(eventTag);
    }

    /**
     * Catches anything thrown by registration, such as a revoked permission. If it throws before
     * the timeout is armed, no answer is sent for this request.
     */
    private void tryAddRequestLocationUpdates() {
        try {
            addRequestLocationUpdates(false);
        } catch (Throwable e) {
            Log.d("simpleTag()", "registerLocationUpdateListener error = " + e.getMessage());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Example: longitude 2.35, latitude 48.85 gives "2.35/48.85". dispatchLocation
        // unregisters, so only the first fix per request is sent.
        dispatchLocation(location.getLongitude() + "/" + location.getLatitude());
        Log.d("simpleTag()", "onLocationChanged location = " + location.getLatitude());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("simpleTag()", "onStatusChanged provider status = " + status);
    }

    @Override
    public void onProviderEnabled(String provider) {

        Log.d("simpleTag()", "onProviderEnabled provider = " + provider);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case LOCATION_CODE:
                // Only the first entry, fine location, is checked. An empty array, as from a
                // dismissed prompt, shows the dialog.
                if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    tryAddRequestLocationUpdates();
                }
                else
                {
                    showLocationTips();
                }
                break;
        }

    }

    public void dispatchLocation(final String data){
        // Cancels the timeout and the listeners before sending, so a late fix or timeout can't
        // answer the same request twice.
        mHandler.removeCallbacks(mLocLisnRemoveRunnable);
        locationManager.removeUpdates(this);
        try{
            ((Cocos2dxActivity)activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // With tag "loc" and data "2.35/48.85" this evaluates
                    // cc.director.emit('loc','2.35/48.85').
                    String target ="cc.director.emit('"+eventTag+"','"+data+"')";
                    Cocos2dxJavascriptJavaBridge.evalString(target);
                }
            });
        }
        catch (Exception e){
        }
    }

    public void getLastKnownLocationBack() {
        try {
            // Only enabled providers are asked. The fix with the smallest accuracy radius wins:
            // GPS at 12 m beats network at 30 m. If none has a fix, the empty string is sent. A
            // SecurityException skips dispatch entirely.
            List<String> providers = locationManager.getProviders(true);
            // keep the most accurate last known fix across all enabled providers, for this request only
            bestLocation = null;
            for (String provider : providers) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
            dispatchLocation(bestLocation != null ? bestLocation.getLongitude() + "/" + bestLocation.getLatitude() : "");


        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void  checkPermission() {
        // Both fine and coarse permission are required; if either is missing, both are requested,
        // and the answer arrives in onRequestPermissionsResult under LOCATION_CODE.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            tryAddRequestLocationUpdates();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
        }
    }

    public void requestLocation(String tag){
        Log.d("native", "requestLocation");
        // The tag is saved before posting so that any dispatch caused by this request uses it.
        this.eventTag = tag;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isLocServiceEnable(activity)) {
                    showLocationTips();
                } else {
                    checkPermission();
                }
            }
        });

    }

    public void showLocationTips() {
        alertLocationDialog(false);
    }

    private void alertLocationDialog(boolean isOpenLocation) {
        AlertDialog alertDialog = new AlertDialog.Builder(this.activity).setTitle("WARN").setMessage("Please enable GPS and Internet access, refuse to normal game").setIcon(R.mipmap.ic_launcher).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                Log.d("showLocationTips", "showLocationTips");
                // Returning from the settings screen lands in onActivityResult, which repeats the
                // request.
                activity.startActivityForResult(intent, 1);
            }
        }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling still answers the script, with an empty location.
                dispatchLocation("");
            }
        }).create();
        alertDialog.setCanceledOnTouchOutside(false);// 点击Dialog外不会消失
        alertDialog.show();
    }
}
