// Stand-in for Google Play services' API client builder, which no registry serves: the stand-in
// client serves every API and scope it is given.
package com.google.android.gms.common.api;

import android.content.Context;

public class l {
    private final Context context;
    private final m callbacks;

    public l(Context context, m callbacks, n failed) {
        this.context = context.getApplicationContext();
        this.callbacks = callbacks;
    }

    /** Adds an API or a scope. */
    public l a(Object apiOrScope) {
        return this;
    }

    public k b() {
        return new k(context, callbacks);
    }
}
