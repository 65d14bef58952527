package com.torbeRel.event;

import android.content.Context;

import com.torbeRel.adapt.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Hands file events to the registered callbacks and keeps the device keys whose map has been
 * asked for. There is no key-map server here, so a request is only logged and stays pending.
 */
public class EventDispatcher {
    private static EventDispatcher instance;
    private List<EventCallback> callbacks = new ArrayList<EventCallback>();
    private Set<String> pending = new HashSet<String>();

    public static EventDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    public void register(EventCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public boolean isPending(String key) {
        return pending.contains(key);
    }

    public void markPending(String key) {
        pending.add(key);
    }

    public void request(String key, String name, String descriptor) {
        Logger.logWithTag("EventDispatcher", "no key map for " + key + " (" + name + ", " + descriptor + ")");
    }
}
