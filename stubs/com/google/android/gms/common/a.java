// Stand-in for Google Play services' connection result, which no registry serves. The stand-in
// client never fails to connect, so nothing here makes one.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public interface a {
    /** Whether the failure has a resolution. */
    boolean a();

    /** The error code. */
    int b();

    /** Starts the resolution; its result comes back to the activity under the request code. */
    void a(Activity activity, int requestCode) throws IntentSender.SendIntentException;
}
