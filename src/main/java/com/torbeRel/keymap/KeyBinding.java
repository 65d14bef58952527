package com.torbeRel.keymap;

/**
 * What a gamepad key is bound to: another key (keyCode above 0) or a touch at x, y.
 */
public class KeyBinding {
    public int x;
    public int y;
    public int keyCode;
}
