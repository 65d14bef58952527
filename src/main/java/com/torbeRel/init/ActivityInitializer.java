package com.torbeRel.init;

import android.app.Activity;
import android.view.InputDevice;

import com.torbeRel.adapt.utils.DeviceUtils;
import com.torbeRel.keymap.StandardKeyHelper;

/**
 * Loads the key maps of the gamepads already connected, before the game starts.
 */
public class ActivityInitializer {

    public static void initialize(Activity activity) {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (DeviceUtils.isGamepadDevice(device)) {
                StandardKeyHelper.getInstance(activity.getApplicationContext()).onDeviceAttached(device);
            }
        }
    }
}
