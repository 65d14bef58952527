package com.torbeRel.event;

/**
 * Told when a file of the given kind, named by the string, has changed.
 */
public interface EventCallback {
    void onEvent(KeyEventCallback type, String name);
}
