// Stand-in for a Google Play services API that a client is built with, which no registry serves.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
