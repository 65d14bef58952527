/*
 * Holds one device's translation: a map from the device's key codes to standard codes, the
 * MotionEvent axis read for each of axisX, axisY, axisRX and axisRY, and an offset for each axis.
 * parseStandardKeyMap fills it, and the defaults below hold for any field that the JSON does not
 * override.
 */
package com.torbeRel.keymap;

import android.view.MotionEvent;

import java.util.HashMap;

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
    /**
     * Keyed by the device's key code, valued by the standard code, and read by mapKeyCode.
     */
    public HashMap keyMap;
    public String name;

    public StandardKeyMap(StandardKeyHelper standardKeyHelper) {
        this.helper = standardKeyHelper;
        this.keyMap = new HashMap();
        // Offsets default to 0.0.
        this.axisX = MotionEvent.AXIS_X;
        this.axisY = MotionEvent.AXIS_Y;
        this.axisRX = MotionEvent.AXIS_Z;
        this.axisRY = MotionEvent.AXIS_RZ;
        this.axisXOffset = 0.0d;
        this.axisYOffset = 0.0d;
        this.axisRXOffset = 0.0d;
        this.axisRYOffset = 0.0d;
    }
}
