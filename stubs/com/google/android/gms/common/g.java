// Stand-in for Google Play services' availability check, which no registry serves: here the
// services always count as installed and usable (0).
package com.google.android.gms.common;

import android.content.Context;

public final class g {
    public static int a(Context context) {
        return 0;
    }
}
