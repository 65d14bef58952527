package com.torbeRel.keymap;

import com.torbeRel.event.EventCallback;
import com.torbeRel.event.KeyEventCallback;

/**
 * Reloads a device's standard key map when an ADAPTER_FIEL event names it. Other events are
 * ignored.
 */
class AdaptEventListener implements EventCallback {
    final StandardKeyHelper helper;

    AdaptEventListener(StandardKeyHelper transStandardKeyHelper) {
        this.helper = transStandardKeyHelper;
    }

    @Override
    public void onEvent(KeyEventCallback keyEventCallback, String str) {
        if (keyEventCallback == KeyEventCallback.ADAPTER_FIEL) {
            this.helper.removeMap(str);
        }
    }
}
