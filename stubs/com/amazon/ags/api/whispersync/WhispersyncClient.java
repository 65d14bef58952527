// Stand-in for Amazon GameCircle's Whispersync, which no registry serves: a listener set while the
// cloud (the store) holds data is told of it at once, as after a first sync.
package com.amazon.ags.api.whispersync;

import android.content.SharedPreferences;

public class WhispersyncClient {
    private final GameDataMap data;
    private final SharedPreferences store;

    public WhispersyncClient(SharedPreferences store) {
        this.store = store;
        this.data = new GameDataMap(store);
    }

    public GameDataMap getGameData() {
        return data;
    }

    public void setWhispersyncEventListener(WhispersyncEventListener listener) {
        for (String key : store.getAll().keySet()) {
            if (key.startsWith("cloud:")) {
                listener.onNewCloudData();
                return;
            }
        }
    }
}
