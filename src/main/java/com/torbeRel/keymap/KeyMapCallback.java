/*
 * Callback interface with one method that receives a string message.
 */
package com.torbeRel.keymap;

public interface KeyMapCallback {
    void onMessage(String str);
}
