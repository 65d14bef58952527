/*
 * Holds one process-wide AnalyticsTracker made on the first initialize call: a Firebase-backed one
 * above API level Froyo, a no-op one otherwise. Later calls keep the existing tracker and just run
 * the ready callback.
 */
package by.ai91.lyfoes.analytics;

import android.content.Context;
import android.os.Build;

public class Analytics {
    /**
     * Null until initialize runs with a non-null context, so getTracker returns null before that.
     */
    private static AnalyticsTracker tracker;
    
    public static void initialize(Context context, ReadyCallback readyCallback) {
        if(tracker == null) {
            if(context != null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                    tracker = new FirebaseAnalyticsTracker(context, readyCallback);
                } else {
                    tracker = new NoOpAnalyticsTracker();
                    
                    by.ai91.lyfoes.util.LegacySupport.init(context);
                    
                    if(readyCallback!=null) {
                        readyCallback.onReady();
                    }
                }
            }
        } else {
            if(readyCallback!=null) {
                readyCallback.onReady();
            }
        }
    }

    public static AnalyticsTracker getTracker() {
        return tracker;
    }
}
