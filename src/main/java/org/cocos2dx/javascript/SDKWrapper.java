/*
 * A lazily created singleton. Its init builds the helper list, initialises each helper with the
 * activity, starts AppsFlyer with the dev key read from the app's strings, and then opens a
 * ReferrerHelper connection. The three forwarding methods walk that list in its fixed order, so
 * init has to run first. The AppsFlyer helper and the referrer reader sit outside the list and
 * receive no forwarded callbacks.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;

import com.herocoll.tppn.R;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.service.SDKClass;

/**
 * Starts every helper on the singletons that the script calls, and hands the activity's callbacks
 * on to each SDKClass. GoogleInfo holds what ReferrerHelper read.
 */
public class SDKWrapper {
    private static SDKWrapper mInstance;
    public String GoogleInfo;
    private List<SDKClass> sdkClasses;

    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void init(Activity activity) {
        // Arrays.asList gives a fixed-size list. A second call to init replaces the list and calls
        // init on every helper again.
        sdkClasses = Arrays.asList(FaceBookHelper.getInstance(), LocationHelper.getInstance(),
                OldLocationHelper.getInstance(), firebasemgrHelper.getInstance());
        for (SDKClass sdkClass : sdkClasses) {
            sdkClass.init(activity);
        }
        appsflyHelper.getInstance().init(activity, activity.getString(R.string.appsflyer_dev_key));
        new ReferrerHelper(activity).startConnection();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKClass sdkClass : sdkClasses) {
            sdkClass.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (SDKClass sdkClass : sdkClasses) {
            sdkClass.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onDestroy() {
        for (SDKClass sdkClass : sdkClasses) {
            sdkClass.onDestroy();
        }
    }
}
