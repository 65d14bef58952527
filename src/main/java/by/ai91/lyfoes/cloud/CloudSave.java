/*
 * Declares a key-based cloud store for ints and byte arrays, with explicit connect, sync, remove
 * and clear. It also has activity hooks for results and pause, and a GameListener setter.
 */
package by.ai91.lyfoes.cloud;

import android.content.Intent;

import by.ai91.lyfoes.b.games.GameListener;

public interface CloudSave {
    void saveInt(final String key, final int value);
    void saveIntWithFloat(final String key, final int value, final float newFloatValue);
    void saveBytes(final String key, final byte[] value);

    byte[] loadBytes(final String key);

    void sync();
    void remove(final String key);

    void clear();

    void connect();
    boolean isConnected();

    void setListener(GameListener listener);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onPause();
}
