// Stand-in for the AppState conflict result, which no registry serves; the stand-in store makes
// none.
package com.google.android.gms.a;

public interface i {
    /** The slot. */
    int e();

    /** The version to resolve against. */
    String f();

    /** The local data. */
    byte[] g();

    /** The server's data. */
    byte[] h();

    /** Releases the result. */
    void d();
}
