/*
 * Keeps the latest device location in a public field that callers read through getJNILocation,
 * instead of pushing it to script. init stores the activity and calls getLocation. getLocation
 * checks the providers, asks for permissions on Android 6 and later, registers continuous GPS and
 * network updates, and seeds the field with a last-known fix. Each new fix replaces the stored one
 * and dismisses any warning dialog. Disabling a provider shows a warning that leads to location
 * settings. Returning from settings, or re-enabling a provider, runs getLocation again, and
 * updates stop only in onDestroy.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.herocoll.tppn.R;

import org.cocos2dx.javascript.service.SDKClass;

public class OldLocationHelper extends SDKClass implements LocationListener{

        private void noOpSix() {
    }

        private void noOpFive() {
    }

        private void noOpFour() {

    }

        private void noOpThree() {

    }

        private void noOpTwo() {

    }

        private void noOpOne() {

    }

        /**
         * Returns "longitude/latitude", for example "2.35/48.85", or "" until a first fix arrives.
         */
        public String getJNILocation() {
        if (pLocation != null) {
            return pLocation.getLongitude()+"/"+pLocation.getLatitude();
        }

        return "";
    }

        /**
         * Written only by getAddress, which ignores null, so once set it never goes back to null.
         */
        public Location pLocation;
    private LocationManager locationManager;
    public static final int LOCATION_CODE = 301;
    /**
     * Request code for the settings screen; onActivityResult reruns getLocation only for this
     * code.
     */
    public static final int LOCATION_CODE2 = 302;

    private static Activity mactivity;
    private static OldLocationHelper mInstance;
    private void finish() {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                mactivity.finish();
            }
        }, 500);
    }




    /**
     * Tracks one warning so that a new one replaces the shown one instead of stacking, and so that
     * fixes can dismiss it.
     */
    private AlertDialog alertDialog;

    public String getApsdfasasdferUID() {

        return "asdfgfhjsdf";
    }
    public String getApasdfsdfadfasdfpsFlyerUID() {

        return "asdfasdfdfasdf";
    }




    public static OldLocationHelper getInstance() {
        if (mInstance == null) {
            mInstance = new OldLocationHelper();
        }
        return mInstance;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mactivity = (Activity) context;
        // Location work starts at init, so a permission prompt or warning can appear as soon as
        // this class is initialised.
        getLocation();
    }


    public void onLocationChanged(Location location) {
        getAddress(location);

    }


    public void onStatusChanged(String s, int i, Bundle bundle) {
        Log.e("TAG", "11111111");
    }


    /**
     * Drops any warning and retries now that a provider is back.
     */
    public void onProviderEnabled(String s) {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        getLocation();
    }


    public void onProviderDisabled(String s) {
        // Fires for either provider, so the warning appears even if the other one still works.
        showWARN();
    }

    private void getAddress(Location lo) {
        // A missing last-known fix leaves an earlier location in place.
        if (lo == null) return;

        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        pLocation = lo;



    }

    private void getLocation() {
        locationManager = (LocationManager) mactivity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (pLocation == null) {// 定位方式提供者不能用
            // Both providers must be on when no fix is held yet: with GPS on and network off, the
            // warning shows and setup stops. Once a fix exists, this check is skipped.
            if (!gps || !network) {
                showWARN();
                return;
            }
        }

        // Runtime permissions exist only from API 23. After a request, setup stops here and
        // resumes from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(mactivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    androidx.core.content.ContextCompat.checkSelfPermission(mactivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                //请求权限
                ActivityCompat.requestPermissions(mactivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
                return;
            }
        }



        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // Later setters override earlier ones, so the criteria end as fine accuracy, cost allowed,
        // low power. The chosen enabled provider is used only for the last-known lookup below.
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        String provider = locationManager.getBestProvider(criteria, true);
        // Zero interval and distance deliver updates as often as each provider produces them,
        // until onDestroy.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        Location location = locationManager.getLastKnownLocation(provider);
        getAddress(location);



    }


    @Override
    public void onDestroy() {
        locationManager.removeUpdates(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_CODE:
                if (grantResults.length > 0) {
                    // Both fine and coarse must be granted. A denial does nothing more, so no
                    // warning and no retry follow.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        getLocation();
                    }
                }
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LOCATION_CODE2://开启定位
               getLocation();
                break;

        }
    }


    //弹出警告框
    public void showWARN() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new AlertDialog.Builder(mactivity)
                .setTitle("WARN")
                .setMessage("Please enable GPS and Internet access, refuse to normal game")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The field is cleared before the settings screen opens so that later
                        // calls start from no dialog.
                        alertDialog.dismiss();
                        alertDialog = null;
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        mactivity.startActivityForResult(intent, LOCATION_CODE2);
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog; the stored location and registrations stay as
                    // they are.
                    public void onClick(DialogInterface dialog, int which) {
                    }

                }).create();

        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);// 点击Dialog外不会消失
    }


}
