// Stand-in for Amazon GameCircle's Whispersync game data, which no registry serves: the values on
// this device are kept in memory, their cloud copies in the store.
package com.amazon.ags.api.whispersync;

import android.content.SharedPreferences;

import com.amazon.ags.api.whispersync.model.SyncableDeveloperString;

import java.util.HashMap;
import java.util.Map;

public class GameDataMap {
    private final Map<String, String> local = new HashMap<String, String>();
    private final SharedPreferences store;

    GameDataMap(SharedPreferences store) {
        this.store = store;
    }

    public SyncableDeveloperString getDeveloperString(String name) {
        return new SyncableDeveloperString(local, store, name);
    }
}
