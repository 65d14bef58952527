// Stand-in for Google Play services' result callback, which no registry serves.
package com.google.android.gms.common.api;

public interface s<R> {
    void a(R result);
}
