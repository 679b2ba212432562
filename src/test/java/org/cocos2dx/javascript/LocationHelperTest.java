/*
 * Drives LocationHelper.requestLocation through each path. These are a permission prompt answered
 * yes, location services off with the WARN dialog's cancel and settings buttons, a denied or empty
 * permission answer, and the 5-second timeout with and without last-known fixes. Each test sets
 * providers and permissions before launch, requests under the tag loc, and reads the last script
 * the bridge logged.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

/** Location on request: LocationHelper.requestLocation(tag), answered by one emit under tag. */
public class LocationHelperTest extends AppTestBase {
    /**
     * Both permissions, in the order used for every grant and answer below.
     */
    private static final String[] PERMISSIONS =
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Turns GPS and network on or off together, and returns the shadow used to feed fixes.
     */
    private ShadowLocationManager providers(boolean enabled) {
        ShadowLocationManager shadow = shadowOf(locationManager());
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
        return shadow;
    }

    private void request() {
        LocationHelper.getInstance().requestLocation("loc");
        // Lets the work the request posted run before the test checks for prompts or dialogs.
        idle();
    }

    private AlertDialog warning() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("WARN", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void permissionGrantedAtThePromptGivesTheFirstFix() {
        ShadowLocationManager shadow = providers(true);
        launch();
        request();

        // Nothing was granted before launch, so the request asks for permission under
        // LOCATION_CODE.
        assertEquals(LocationHelper.LOCATION_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The grant must also be set on the app, because the answer passed to
        // onRequestPermissionsResult alone does not change what checkSelfPermission reports.
        shadowOf(app).grantPermissions(PERMISSIONS);
        activity.onRequestPermissionsResult(LocationHelper.LOCATION_CODE, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadow.simulateLocation(fix(LocationManager.GPS_PROVIDER, 13.4, 52.5, 5));

        // Longitude 13.4 and latitude 52.5 arrive as 13.4/52.5 in one emit under the tag.
        assertEquals("cc.director.emit('loc','13.4/52.5')", lastScript());
    }

    @Test
    public void servicesOffShowsTheWarningAndCancelEmitsEmpty() {
        providers(false);
        launch();
        request();

        // Cancel still answers the request, with an empty string.
        warning().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("cc.director.emit('loc','')", lastScript());
    }

    @Test
    public void sureOpensLocationSettingsAndComingBackRetries() {
        ShadowLocationManager shadow = providers(false);
        shadowOf(app).grantPermissions(PERMISSIONS);
        launch();
        request();

        warning().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Providers are turned on before the result returns, so the retry finds services enabled.
        providers(true);
        // Even a cancelled result from the settings screen triggers the retry.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        shadow.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 2.35, 48.85, 20));

        // A network fix with accuracy 20 is taken as the answer: 2.35/48.85.
        assertEquals("cc.director.emit('loc','2.35/48.85')", lastScript());
    }

    @Test
    public void deniedOrEmptyPermissionAnswerShowsTheWarning() {
        providers(true);
        launch();
        request();

        // The denied warning is dismissed so that the next warning() call proves the empty answer
        // shows the warning again.
        activity.onRequestPermissionsResult(LocationHelper.LOCATION_CODE, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        warning().dismiss();
        // An empty result array, which Android passes when the request is cancelled, also counts
        // as a refusal.
        activity.onRequestPermissionsResult(LocationHelper.LOCATION_CODE, PERMISSIONS, new int[0]);
        warning();
    }

    @Test
    public void withoutAFixIn5SecondsTheMostAccurateLastKnownFixIsSent() {
        ShadowLocationManager shadow = providers(true);
        shadowOf(app).grantPermissions(PERMISSIONS);
        // GPS has accuracy 50 and network has 10; the smaller radius wins, so 2.0/2.0 is sent.
        shadow.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 1, 1, 50));
        shadow.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 2, 2, 10));
        launch();
        request();

        // No live fix arrives, so advancing the clock by 5 seconds fires the timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("cc.director.emit('loc','2.0/2.0')", lastScript());

        // A later request weighs only the fixes known now, not the earlier request's best.
        shadow.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 3, 3, 30));
        shadow.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 4, 4, 40));
        request();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // This time GPS at 30 beats network at 40, giving 3.0/3.0; a best of 10 kept from the
        // first request would have given 2.0/2.0 again.
        assertEquals("cc.director.emit('loc','3.0/3.0')", lastScript());
    }

    @Test
    public void withoutAnyFixIn5SecondsEmptyIsSent() {
        providers(true);
        shadowOf(app).grantPermissions(PERMISSIONS);
        launch();
        request();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Neither provider has a last-known fix, so the timeout emits an empty string.
        assertEquals("cc.director.emit('loc','')", lastScript());
    }
}
