// Stand-in for Google Play services' connection result, which no registry serves. The stand-in
// client never fails to connect, so nothing here makes one.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public abstract class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int NETWORK_ERROR = 7;
    public static final int INTERNAL_ERROR = 8;
    public static final int SERVICE_INVALID = 9;
    public static final int DATE_INVALID = 12;
    public static final int CANCELED = 13;
    public static final int TIMEOUT = 14;
    public static final int INTERRUPTED = 15;

    /** Whether the failure has a resolution. */
    public abstract boolean hasResolution();

    public abstract int getErrorCode();

    /** Starts the resolution; its result comes back to the activity under the request code. */
    public abstract void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException;
}
