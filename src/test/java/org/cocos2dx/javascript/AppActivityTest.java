/*
 * Launches AppActivity with the network provider on and checks one result from each start-up path:
 * the AppsFlyer start log with the dev key, a non-null referrer result, the Facebook application
 * id, and the Firebase instance-id emit as the first script. It then passes a permission answer
 * through the activity to OldLocationHelper, feeds a fix, and checks that after destroy a new fix
 * no longer changes the stored location.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.appsflyer.AppsFlyerLib;

import org.junit.Test;

/** The start: AppActivity launched as Android launches it. */
public class AppActivityTest extends AppTestBase {

    @Test
    public void startInitialisesEveryHelperAndHandsOnCallbacks() {
        // Set before launch(), because the helpers are initialised during launch.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        launch();

        assertTrue(logs(AppsFlyerLib.TAG).contains("start placeholder-appsflyer-dev-key"));
        assertNotNull(SDKWrapper.getInstance().GoogleInfo);
        assertEquals("0000000000000000", FaceBookHelper.getInstance().getApplicationId());
        assertTrue(scripts().get(0).startsWith("cc.director.emit('FAInstanceId_OnCompleteListener','"));

        // The polled location helper asked for permission at start; the answer reaches it.
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, permissions[0]);
        shadowOf(app).grantPermissions(permissions);
        // The answer goes through AppActivity and SDKWrapper rather than straight to the helper,
        // so the test covers the forwarding path.
        activity.onRequestPermissionsResult(OldLocationHelper.LOCATION_CODE, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(locationManager()).simulateLocation(fix(LocationManager.GPS_PROVIDER, 13.4, 52.5, 5));
        idle();
        // fix takes longitude first, so longitude 13.4 and latitude 52.5 read back as 13.4/52.5.
        assertEquals("13.4/52.5", OldLocationHelper.getInstance().getJNILocation());

        // After onDestroy the helper no longer listens.
        controller.pause().stop().destroy();
        shadowOf(locationManager()).simulateLocation(fix(LocationManager.GPS_PROVIDER, 1, 2, 5));
        idle();
        assertEquals("13.4/52.5", OldLocationHelper.getInstance().getJNILocation());
    }
}
