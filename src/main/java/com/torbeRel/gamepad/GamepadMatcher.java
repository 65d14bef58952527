package com.torbeRel.gamepad;

import android.content.Context;
import android.view.InputDevice;

import com.torbeRel.adapt.utils.DeviceUtils;
import com.torbeRel.keymap.StandardKeyHelper;

/**
 * Loads the key map of a gamepad that has just connected, found among the input devices by name;
 * tells whether it was one, so that its disconnection is announced.
 */
public class GamepadMatcher {
    private final Context context;

    private GamepadMatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GamepadMatcher getInstance(Context context) {
        return new GamepadMatcher(context);
    }

    public boolean onDeviceConnected(String name) {
        boolean found = false;
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && device.getName().equals(name) && DeviceUtils.isGamepadDevice(device)) {
                StandardKeyHelper.getInstance(context).onDeviceAttached(device);
                found = true;
            }
        }
        return found;
    }
}
