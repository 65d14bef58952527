/*
 * Listens to dispatcher events. On ADAPTER_FIEL it has StandardKeyHelper drop its loaded map for
 * the named device and read that device's stored file again, and it ignores all other event types.
 */
package com.torbeRel.keymap;

import com.torbeRel.event.EventCallback;
import com.torbeRel.event.KeyEventCallback;

class AdaptEventListener implements EventCallback {
    final StandardKeyHelper helper;

    AdaptEventListener(StandardKeyHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onEvent(KeyEventCallback type, String name) {
        if (type == KeyEventCallback.ADAPTER_FIEL) {
            this.helper.removeMap(name);
        }
    }
}
