// Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent, old API), which no
// registry serves. It has only the members the TV layer calls: events go to the log, and the
// online config params are read from the app's settings file (SharedPreferences "settings"),
// since there is no Umeng server.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    /**
     * The params are the settings file's values; there is nothing to fetch.
     */
    public static void updateOnlineConfig(Context context) {
    }

    /**
     * Returns null when the settings file has no such param.
     */
    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.i(TAG, eventId + " " + params);
    }

    public static void onResume(Context context) {
        if (debug) {
            Log.d(TAG, "onResume " + context);
        }
    }

    public static void onPause(Context context) {
        if (debug) {
            Log.d(TAG, "onPause " + context);
        }
    }
}
