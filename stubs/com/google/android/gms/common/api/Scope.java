// Stand-in for a Google Play services access scope, which no registry serves.
package com.google.android.gms.common.api;

public final class Scope {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
