package com.torbeRel.keymap;

import android.content.Context;

import com.torbeRel.adapt.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of the START menu's intro: one item a line of the asset "game_intro".
 */
public class IntroItemSource {
    private static IntroItemSource instance;
    private List<String> items = new ArrayList<String>();
    private List<KeyMapCallback> listeners = new ArrayList<KeyMapCallback>();

    private IntroItemSource(Context context) {
        String text = DeviceUtils.readAssetText(context, "game_intro");
        if (text != null) {
            for (String line : text.split("\n")) {
                if (line.trim().length() > 0) {
                    items.add(line.trim());
                }
            }
        }
    }

    public static IntroItemSource getInstance(Context context) {
        if (instance == null) {
            instance = new IntroItemSource(context.getApplicationContext());
        }
        return instance;
    }

    public List<String> getItems() {
        return items;
    }

    public void addListener(KeyMapCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(KeyMapCallback listener) {
        listeners.remove(listener);
    }
}
