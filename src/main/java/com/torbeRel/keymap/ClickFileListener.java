package com.torbeRel.keymap;

import com.torbeRel.event.EventCallback;
import com.torbeRel.event.KeyEventCallback;

/**
 * Reloads the key-to-touch config from its file when a CLICK_FILE event arrives. Other events are
 * ignored.
 */
class ClickFileListener implements EventCallback {
    final KeyMapConfig config;

    ClickFileListener(KeyMapConfig keysTransTouchMapHelper) {
        this.config = keysTransTouchMapHelper;
    }

    @Override
    public void onEvent(KeyEventCallback keyEventCallback, String str) {
        if (keyEventCallback == KeyEventCallback.CLICK_FILE) {
            this.config.load();
        }
    }
}
