/*
 * Checks what ReferrerHelper leaves in SDKWrapper.GoogleInfo for each mix of installed packages.
 * With both Play services and the Play Store present it holds the referrer details as JSON; with
 * either one missing it holds one of two error messages.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;

public class ReferrerHelperTest extends AppTestBase {

    @Test
    public void readsTheReferrerAsJson() throws Exception {
        install("com.google.android.gms");
        install("com.android.vending");
        launch();

        JSONObject info = new JSONObject(SDKWrapper.getInstance().GoogleInfo);
        assertEquals("utm_source=google-play&utm_medium=organic", info.getString("referrerUrl"));
        // Click time 0 and the organic referrer come from fixed values in the stub client.
        assertEquals(0, info.getLong("referrerClickTime"));
        assertFalse(info.getBoolean("instantExperienceLaunched"));
        // Only checks that the key exists and reads as a long.
        info.getLong("appInstallTime");
    }

    @Test
    public void withoutPlayServicesTheApiIsNotAvailable() {
        install("com.android.vending");
        launch();

        assertEquals("API not available on the current Play Store app", SDKWrapper.getInstance().GoogleInfo);
    }

    @Test
    public void withoutThePlayStoreTheConnectionFails() {
        install("com.google.android.gms");
        launch();

        assertEquals("Connection couldn't be established.", SDKWrapper.getInstance().GoogleInfo);
    }
}
