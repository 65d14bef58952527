// Stand-in for Google Play services' AppState API (saved data in numbered slots), which no
// registry serves: each slot is kept in the client's store, so a load returns what was last
// written and no conflict arises.
package com.google.android.gms.a;

import android.util.Base64;

public final class c {
    public static final Object c = "appstate";
    public static final Object b = "appstate.scope";

    /** Loads a slot; the result goes to the callback given to it. */
    public static k a(com.google.android.gms.common.api.k client, int key) {
        String data = client.store().getString("state:" + key, null);
        return new k(new j(key, (data != null) ? Base64.decode(data, Base64.NO_WRAP) : null));
    }

    /** Writes a slot. */
    public static void a(com.google.android.gms.common.api.k client, int key, byte[] data) {
        client.store().edit().putString("state:" + key, Base64.encodeToString(data, Base64.NO_WRAP)).commit();
    }

    /** Resolves a conflict on a slot with the given data. */
    public static void a(com.google.android.gms.common.api.k client, int key, String version, byte[] data) {
        a(client, key, data);
    }
}
