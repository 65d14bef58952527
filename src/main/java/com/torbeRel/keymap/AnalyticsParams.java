package com.torbeRel.keymap;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The params of the layer's Umeng events: the game and the app's version. DownloadStats is the
 * same thing under another name; its caller uses this one.
 */
public class AnalyticsParams {

    public static Map<String, String> get(Context context) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("game", GameNameProvider.getGameName(context));
        params.put("package", context.getPackageName());
        try {
            params.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
        }
        return params;
    }
}
