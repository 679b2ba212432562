/*
 * Checks the Firebase helpers through the FirebaseAnalytics log. Each event method must write one
 * logEvent line whose parameters appear as JSON with the keys in alphabetical order. Bad or
 * incomplete JSON input must write nothing. The app instance id must be emitted to the script, and
 * a new messaging token must be passed on to AppsFlyer's uninstall tracking.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class FirebaseTest extends AppTestBase {
    private firebasemgrHelper firebase;

    @Before
    public void start() {
        launch();
        firebase = firebasemgrHelper.getInstance();
    }

    @Test
    public void eachEventIsLoggedWithItsParameters() {
        firebaseService.LoginStatistics("{\"userid\":\"u1\",\"time\":\"12:00\"}");
        firebase.UserCustomizeEvent("open_shop", "menu");
        firebasemgrHelper.evirtual_cur(12.0);
        firebase.FireBaseEvent("stage", "a", "b", "c", "1", "2", "3");
        firebase.ShareStatistics("{\"content_type\":\"image\",\"time_id\":\"t9\"}");
        firebasemgrHelper.setUserId("u1");
        firebase.setUserProperty("level", "7");

        // LoginStatistics renames userid to userId. evirtual_cur(12.0) logs value 12 and the name
        // "12.0". FireBaseEvent pairs keys a, b, c with values 1, 2, 3 in order. ShareStatistics
        // maps time_id to item_id.
        assertEquals(Arrays.asList(
                "logEvent login_info {\"time\":\"12:00\",\"userId\":\"u1\"}",
                "logEvent open_shop {\"pa\":\"menu\"}",
                "logEvent earn_virtual_currency {\"value\":12,\"virtual_currency_name\":\"12.0\"}",
                "logEvent stage {\"a\":\"1\",\"b\":\"2\",\"c\":\"3\"}",
                "logEvent share {\"content_type\":\"image\",\"item_id\":\"t9\"}",
                "setUserId u1",
                "setUserProperty level 7"), logs(FirebaseAnalytics.TAG));
    }

    @Test
    public void purchaseLeavesEmptyFieldsOutAndLogsValueAsNumber() {
        firebase.FirePurchase("{\"id\":\"\",\"affiliation\":\"\",\"coupon\":\"\",\"value\":\"4.99\",\"currency\":\"USD\"}");
        firebase.FirePurchase("{\"id\":\"t1\",\"affiliation\":\"store\",\"coupon\":\"c1\",\"value\":\"1\",\"currency\":\"EUR\"}");

        // Empty id, affiliation and coupon are dropped, so the first purchase keeps only currency
        // and value. The value "4.99" becomes the number 4.99, and id is logged as transaction_id.
        assertEquals(Arrays.asList(
                "logEvent purchase {\"currency\":\"USD\",\"value\":4.99}",
                "logEvent purchase {\"affiliation\":\"store\",\"coupon\":\"c1\",\"currency\":\"EUR\","
                        + "\"transaction_id\":\"t1\",\"value\":1}"), logs(FirebaseAnalytics.TAG));
    }

    @Test
    public void badOrIncompleteJsonLogsNothing() {
        // A missing time, non-JSON text, missing id fields and a missing time_id each produce no
        // line at all, rather than a partial event.
        firebaseService.LoginStatistics("{\"userid\":\"u1\"}");
        firebaseService.LoginStatistics("not json");
        firebase.FirePurchase("{\"value\":\"1\",\"currency\":\"USD\"}");
        firebase.ShareStatistics("{\"content_type\":\"image\"}");

        assertEquals(Collections.emptyList(), logs(FirebaseAnalytics.TAG));
    }

    @Test
    public void appInstanceIdIsEmittedAndReadable() {
        // scripts() drains the main looper first, so the emit posted at start-up is already there.
        List<String> scripts = scripts();
        String id = firebase.getAppInstanceId();
        assertTrue(id.length() > 0);
        assertTrue(scripts.contains("cc.director.emit('FAInstanceId_OnCompleteListener','" + id + "')"));
    }

    @Test
    public void newTokenGoesToUninstallTrackingAndMessagesAreTaken() {
        firebaseService service = Robolectric.buildService(firebaseService.class).create().get();
        service.onNewToken("token-1");
        // The message is only handed over; the test asserts nothing about it beyond its being
        // taken without an exception.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("af-uinstall-tracking", "1")));

        assertTrue(logs(AppsFlyerLib.TAG).contains("updateServerUninstallToken token-1"));
    }
}
