// Plain stand-in for the JPush push client (cn.jpush.android.api): push is a remote service that can't be had here.
// init only logs that the app asked for push; no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.i("JPushInterface", "push stand-in: init for " + context.getPackageName());
        }
    }
}
