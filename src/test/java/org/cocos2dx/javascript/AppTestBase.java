/*
 * The base for the Robolectric tests. Before each test it nulls every static, non-final field of
 * the listed helper classes and of AppsFlyerLib, so each singleton is rebuilt on its next use, and
 * it clears ShadowLog. Tests call launch() themselves, and it drains the main looper afterwards.
 * The log readers then return what was written under a tag, such as the scripts logged under the
 * bridge's tag.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;


import com.appsflyer.AppsFlyerLib;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Each test starts as a fresh process would: the helpers' singletons and static state are cleared,
 * then AppActivity is launched as Android launches it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void freshProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{SDKWrapper.class, FaceBookHelper.class, LocationHelper.class,
                OldLocationHelper.class, firebasemgrHelper.class, firebaseService.class, appsflyHelper.class,
                ReferrerHelper.class, AppsFlyerLib.class}) {
            for (Field field : type.getDeclaredFields()) {
                // Static finals cannot be reassigned this way, so they are skipped. A static int
                // or boolean added to one of these classes would make set throw here, because null
                // cannot go into a primitive.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    // The receiver is null because the fields are static. For example,
                    // SDKWrapper.mInstance becomes null, so getInstance builds a new wrapper.
                    field.set(null, null);
                }
            }
        }
        app = RuntimeEnvironment.getApplication();
        ShadowLog.clear();
    }

    protected AppActivity launch() {
        // setup() runs create, start, postCreate and resume, so SDKWrapper.init has finished when
        // it returns.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Runs whatever start-up posted to the main looper before the test looks at logs or
        // dialogs.
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only a package name is registered, which is enough for a getPackageInfo lookup of that name
     * to succeed.
     */
    protected void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    protected LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Longitude comes before latitude, matching the longitude/latitude strings the tests expect,
     * for example fix(p, 13.4, 52.5, 5) gives 13.4/52.5.
     */
    protected static Location fix(String provider, double longitude, double latitude, float accuracy) {
        Location location = new Location(provider);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Returns only the message text of each entry, in the order it was logged.
     */
    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The scripts handed to the engine, after the main looper has run what was posted. */
    protected List<String> scripts() {
        idle();
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    protected String lastScript() {
        List<String> scripts = scripts();
        // Throws IndexOutOfBoundsException when nothing has been emitted, which fails the calling
        // test.
        return scripts.get(scripts.size() - 1);
    }
}
