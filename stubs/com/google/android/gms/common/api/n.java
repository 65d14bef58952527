// Stand-in for Google Play services' connection-failed listener, which no registry serves.
package com.google.android.gms.common.api;

public interface n {
    void a(com.google.android.gms.common.a result);
}
