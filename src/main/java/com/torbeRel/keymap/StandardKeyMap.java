package com.torbeRel.keymap;

import java.util.HashMap;

/**
 * Standard key map for one input device. The name is the device key from
 * StandardKeyHelper.deviceKey.
 */
public class StandardKeyMap {
    final StandardKeyHelper helper;
    public int axisRX;
    public int axisRY;
    public double axisRXOffset;
    public double axisRYOffset;
    public int axisX;
    public int axisY;
    public double axisXOffset;
    public double axisYOffset;
    public HashMap keyMap;
    public String name;

    public StandardKeyMap(StandardKeyHelper standardKeyHelper) {
        this.helper = standardKeyHelper;
        this.keyMap = new HashMap();
        // Axis defaults are MotionEvent's AXIS_X, AXIS_Y, AXIS_Z and AXIS_RZ. Offsets default to
        // 0.0.
        this.axisX = 0;
        this.axisY = 1;
        this.axisRX = 11;
        this.axisRY = 14;
        this.axisXOffset = 0.0d;
        this.axisYOffset = 0.0d;
        this.axisRXOffset = 0.0d;
        this.axisRYOffset = 0.0d;
    }
}
