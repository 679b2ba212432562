/*
 * Checks the AppsFlyer helper's output through the logs of AppsFlyerLib and of the script bridge.
 * The first test unwraps the conversion-data emit, whose argument is a JSON object serialised into
 * a double-quoted JS string, and reads af_status from it. The second test calls the helper's
 * setters and event methods and parses the event maps that were logged.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.appsflyer.AppsFlyerLib;

import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;

public class AppsFlyerTest extends AppTestBase {

    @Test
    public void conversionDataReachesTheScriptAsOneJsonString() throws Exception {
        launch();

        // findFirst().get() throws NoSuchElementException, and so fails the test, if no such emit
        // was logged.
        String script = scripts().stream().filter(s -> s.contains("onConversionDataSuccess")).findFirst().get();
        String prefix = "cc.director.emit('onConversionDataSuccess',";
        // The message argument prints the whole script when the check fails.
        assertTrue(script, script.startsWith(prefix + "\"") && script.endsWith("\")"));
        // Keeps everything after the comma and before the closing parenthesis, which is the
        // double-quoted string literal.
        String quoted = script.substring(prefix.length(), script.length() - 1);
        // JSONTokener reads the literal and undoes its escapes, giving the inner JSON text, which
        // is then parsed as an object.
        JSONObject data = new JSONObject((String) new JSONTokener(quoted).nextValue());
        assertEquals("Organic", data.getString("af_status"));
    }

    @Test
    public void eventsCarryTheirValuesAsStrings() throws Exception {
        launch();
        appsflyHelper appsflyer = appsflyHelper.getInstance();
        appsflyer.setCustomerUserId("user-1");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        appsflyer.setImeiData("imei-1");
        appsflyer.afPurchase("gem_pack", "gems", "4.99", "USD");
        // The test expects the string true under isAd and the event name under the key String, not
        // a boolean or an enum.
        appsflyer.logEvent("ad_watched", "user-1", "true");

        List<String> sent = logs(AppsFlyerLib.TAG);
        JSONObject purchase = values(sent, "logEvent af_purchase ");
        assertEquals("4.99", purchase.get("af_revenue"));
        assertEquals("USD", purchase.get("af_currency"));
        assertEquals("gem_pack", purchase.get("af_content_id"));
        JSONObject event = values(sent, "logEvent ad_watched ");
        assertEquals("true", event.get("isAd"));
        assertEquals("ad_watched", event.get("String"));
        assertTrue(sent.get(sent.size() - 1).contains("\"customerUserId\":\"user-1\""));
        assertTrue(sent.contains("imei imei-1") && sent.contains("androidId android-id-1"));
        assertEquals(appsflyer.getAppsFlyerUID(), appsflyer.getAppsFlyerUID());
    }

    private static JSONObject values(List<String> sent, String prefix) throws Exception {
        String line = sent.stream().filter(s -> s.startsWith(prefix)).findFirst().get();
        // Cuts from the end of the prefix to the first "} ", so the logged map must be flat JSON
        // followed by a space; a nested object would end the cut too early.
        return new JSONObject(line.substring(prefix.length(), line.indexOf("} ") + 1));
    }
}
