package com.torbeRel.keymap;

import android.content.Context;

/**
 * The game's name is the app's label.
 */
public class GameNameProvider {

    public static String getGameName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
