/*
 * Covers the location that OldLocationHelper keeps for getJNILocation after it starts during
 * launch. launchWith grants both permissions and sets each provider before launch. The tests check
 * the empty value before any fix and that the latest fix wins. They also check that turning a
 * provider off shows WARN, while turning it on dismisses the warning and reads the last-known fix
 * again, and that the same reread happens on return from settings.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.LocationManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** Polled location: init starts OldLocationHelper, the script reads getJNILocation(). */
public class OldLocationHelperTest extends AppTestBase {
    private ShadowLocationManager shadow;

    private void launchWith(boolean gps, boolean network) {
        shadow = shadowOf(locationManager());
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
        // Granted before launch, so init can start listening without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        launch();
    }

    private AlertDialog warning() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void givesTheLatestFixAndEmptyBeforeAny() {
        launchWith(true, true);
        // Before any fix the value is the empty string, not null.
        assertEquals("", OldLocationHelper.getInstance().getJNILocation());

        shadow.simulateLocation(fix(LocationManager.GPS_PROVIDER, 13.4, 52.5, 5));
        idle();
        shadow.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 13.5, 52.6, 30));
        idle();
        // The network fix with accuracy 30 replaces the GPS fix with accuracy 5: the most recent
        // fix is kept, not the most accurate.
        assertEquals("13.5/52.6", OldLocationHelper.getInstance().getJNILocation());
    }

    @Test
    public void providerOffWarnsAndProviderOnDismissesAndLooksAgain() {
        launchWith(true, true);
        // Turning off one provider while the helper listens is enough to raise the warning.
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        idle();
        AlertDialog dialog = warning();
        assertTrue(dialog.isShowing());
        assertEquals("WARN", shadowOf(dialog).getTitle().toString());

        // Set before the provider comes back, because enabling it makes the helper read the
        // last-known fix, here 3.0/4.0.
        shadow.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 3, 4, 5));
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("3.0/4.0", OldLocationHelper.getInstance().getJNILocation());
    }

    @Test
    public void warningAtStartOpensSettingsAndTheReturnLooksAgain() {
        // With network off at launch, the warning shows straight away.
        launchWith(true, false);
        warning().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // The settings screen is started under LOCATION_CODE2, and the result below comes back
        // under that code.
        assertEquals(OldLocationHelper.LOCATION_CODE2, settings.requestCode);
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        idle();
        shadow.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 5, 6, 5));
        // Returning from settings makes the helper look again and pick up the 5.0/6.0 fix set just
        // before.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("5.0/6.0", OldLocationHelper.getInstance().getJNILocation());
    }
}
