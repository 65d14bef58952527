// Stand-in for the AppState "slot loaded" result, which no registry serves.
package com.google.android.gms.a;

public class j {
    private final int key;
    private final byte[] data;

    j(int key, byte[] data) {
        this.key = key;
        this.data = data;
    }

    /** The slot. */
    public int e() {
        return key;
    }

    /** Its data, or null when nothing was saved there. */
    public byte[] g() {
        return data;
    }

    /** Releases the result. */
    public void d() {
    }
}
