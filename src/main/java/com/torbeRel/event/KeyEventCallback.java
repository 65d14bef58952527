package com.torbeRel.event;

/**
 * Kinds of file events: a gamepad's standard key map, or the app's key-to-touch file.
 */
public enum KeyEventCallback {
    ADAPTER_FIEL, CLICK_FILE
}
