// Stand-in for the Cocos2d-x engine's script bridge: the script engine is not here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /** Logs the script that the engine would evaluate. */
    public static void evalString(String script) {
        Log.d(TAG, script);
    }
}
