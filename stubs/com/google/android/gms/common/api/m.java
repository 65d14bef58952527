// Stand-in for Google Play services' connection callbacks, which no registry serves.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface m {
    /** Connected. */
    void a(Bundle connectionHint);

    /** The connection was suspended. */
    void a(int cause);
}
