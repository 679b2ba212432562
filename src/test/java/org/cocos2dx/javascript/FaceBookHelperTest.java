/*
 * Checks that FaceBookHelper's event methods reach the AppEventsLogger log in call order with
 * their names, values and parameters. It also checks that an unknown currency code makes
 * fblogPurchase throw, and that the helper reports the configured application id, name and client
 * token.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.facebook.appevents.AppEventsLogger;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class FaceBookHelperTest extends AppTestBase {
    private FaceBookHelper facebook;

    @Before
    public void start() {
        launch();
        facebook = FaceBookHelper.getInstance();
    }

    @Test
    public void eventsReachTheLoggerWithNameValueAndParameters() {
        facebook.fbLogEvent("level_up");
        facebook.fbCustomEvent("stage", "k1", "k2", "k3", "k4", "v1", "v2", "v3", "v4");
        facebook.fblogPurchase(5, "USD");
        facebook.fbPurchaseEvent(7, "EUR");

        List<String> events = logs(AppEventsLogger.TAG);
        assertEquals("logEvent level_up", events.get(0));
        for (String pair : new String[]{"k1=v1", "k2=v2", "k3=v3", "k4=v4"}) {
            // Bundle iteration order is not fixed, so each key=value pair is searched for anywhere
            // in the line.
            assertTrue(events.get(1), events.get(1).startsWith("logEvent stage ") && events.get(1).contains(pair));
        }
        assertEquals("logPurchase 5 USD", events.get(2));
        // fbPurchaseEvent(7, ...) is logged as the double 7.0, with the currency carried inside a
        // Bundle, unlike logPurchase, which prints the plain 5.
        assertEquals("logEvent fb_mobile_purchase 7.0 Bundle[{fb_currency=EUR}]", events.get(3));
    }

    @Test
    public void purchaseWithUnknownCurrencyThrows() {
        // An unrecognised code must throw IllegalArgumentException rather than log a purchase.
        assertThrows(IllegalArgumentException.class, () -> facebook.fblogPurchase(5, "ZZZ"));
    }

    @Test
    public void settingsAreTheConfiguredValues() {
        assertEquals("0000000000000000", facebook.getApplicationId());
        assertEquals("tppn", facebook.getApplicationName());
        assertEquals("placeholder-facebook-client-token", facebook.getClientToken());
    }
}
