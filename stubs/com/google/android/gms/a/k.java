// Stand-in for the AppState load result, which no registry serves: a result that has already
// arrived, holding the loaded slot (the stand-in store makes no conflicts).
package com.google.android.gms.a;

import com.google.android.gms.common.api.s;

public class k {
    private final j loaded;

    k(j loaded) {
        this.loaded = loaded;
    }

    /** The conflict, if any. */
    public i c() {
        return null;
    }

    /** The loaded slot. */
    public j d_() {
        return loaded;
    }

    /** Hands the result to the callback. */
    public void a(s<k> callback) {
        callback.a(this);
    }
}
