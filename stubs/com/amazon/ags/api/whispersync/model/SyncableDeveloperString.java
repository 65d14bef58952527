// Stand-in for Amazon GameCircle's Whispersync developer string, which no registry serves: a value
// on this device and its copy in the cloud (the store). Marking the value resolved sends it to
// the cloud.
package com.amazon.ags.api.whispersync.model;

import android.content.SharedPreferences;

import java.util.Map;

public class SyncableDeveloperString {
    private final Map<String, String> local;
    private final SharedPreferences store;
    private final String name;

    public SyncableDeveloperString(Map<String, String> local, SharedPreferences store, String name) {
        this.local = local;
        this.store = store;
        this.name = name;
    }

    public String getValue() {
        return local.get(name);
    }

    public String getCloudValue() {
        return store.getString("cloud:" + name, null);
    }

    public void setValue(String value) {
        local.put(name, value);
    }

    public void markAsResolved() {
        store.edit().putString("cloud:" + name, getValue()).commit();
    }
}
