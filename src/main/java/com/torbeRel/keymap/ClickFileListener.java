/*
 * Listens to dispatcher events and makes KeyMapConfig reload its properties from the config file
 * on each CLICK_FILE event. The name argument plays no part, and all other types are ignored.
 */
package com.torbeRel.keymap;

import com.torbeRel.event.EventCallback;
import com.torbeRel.event.KeyEventCallback;

class ClickFileListener implements EventCallback {
    final KeyMapConfig config;

    ClickFileListener(KeyMapConfig config) {
        this.config = config;
    }

    @Override
    public void onEvent(KeyEventCallback type, String name) {
        if (type == KeyEventCallback.CLICK_FILE) {
            this.config.load();
        }
    }
}
