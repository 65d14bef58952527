/*
 * Backs the tracker contract with Firebase. initialize sets in-app defaults and starts a remote
 * config fetch. When the fetch finishes, it activates the fetched values if the fetch succeeded,
 * logs an app-start event and runs the ready callback. Getters read the shared remoteConfig field
 * and loggers use the firebaseAnalytics field. Every public method catches any Throwable, reports
 * it to ACRA and falls back to the default or skips the event, so callers get no exception.
 */
package by.ai91.lyfoes.analytics;

import android.content.Context;
import android.os.Bundle;

import by.ai91.lyfoes.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.acra.ACRA;

public class FirebaseAnalyticsTracker implements AnalyticsTracker {
    private FirebaseRemoteConfig remoteConfig;
    private FirebaseAnalytics firebaseAnalytics;

    protected FirebaseAnalyticsTracker(Context context, final ReadyCallback readyCallback) {
        initialize(context,readyCallback);
    }

    /**
     * Any failure is reported and swallowed, which can leave the fields null. The getters then hit
     * their catch blocks and return the defaults, and the ready callback still fires.
     */
    private void initialize(final Context context,final ReadyCallback readyCallback) {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            remoteConfig = FirebaseRemoteConfig.getInstance();
            // Defaults come from the R.xml.fbd resource, so getters have values before any fetch
            // completes or if it fails.
            remoteConfig.setDefaults(R.xml.fbd);
            Task<Void> task = remoteConfig.fetch();
            task.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // Fetched values apply only on success; otherwise the defaults stay in force,
                    // and the event and callback below run either way.
                    if (task.isSuccessful()) {
                        remoteConfig.activateFetched();
                    }
                    // The GameSettings values pass through toString in the varargs logEvent, so
                    // each is sent as a string parameter.
                    logEvent(
                            "e_app_start",
                            "d_first_start",
                            by.ai91.lyfoes.support.GameSettings.getFirstStart(context),
                            "d_gameplay_time",
                            by.ai91.lyfoes.support.GameSettings.getGameTotalTime(context),
                            "d_levels_complete",
                            by.ai91.lyfoes.support.GameSettings.getSolvedLevels(context)
                    );
                    if (readyCallback != null) {
                        readyCallback.onReady();
                    }
                }
            });
        } catch (Throwable t) {
            try {
                // Reporting sits in its own try so a failure inside ACRA cannot escape initialize.
                ACRA.getErrorReporter().handleException(t, false);
            } catch (Throwable throwable) {
                //bury
            }
            // Analytics stays off, but whoever waits for it goes on.
            if (readyCallback != null) {
                readyCallback.onReady();
            }
        }
    }

    @Override
    public long getLong(String key, long defaultValue) {
        try {
            // If remoteConfig is null after a failed setup, the resulting exception lands in the
            // catch and the default comes back.
            return remoteConfig.getLong(key);
        } catch (Throwable t) {
            try {
                ACRA.getErrorReporter().handleException(t, false);
            } catch (Throwable throwable) {
                //bury
            }
            return defaultValue;
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        try {
            String value = remoteConfig.getString(key);
            // Null or empty values count as unset and yield the default.
            if (value != null && value.length() > 0) {
                return value;
            }
        } catch (Throwable t) {
            try {
                ACRA.getErrorReporter().handleException(t, false);
            } catch (Throwable throwable) {
                //bury
            }
        }
        return defaultValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            return remoteConfig.getBoolean(key);
        } catch (Throwable t) {
            try {
                ACRA.getErrorReporter().handleException(t, false);
            } catch (Throwable throwable) {
                //bury
            }
            return defaultValue;
        }
    }

    public void logEvent(String eventName, String key, String value) {
        try {
            Bundle params = new Bundle();
            params.putString(key, value);
            firebaseAnalytics.logEvent(eventName, params);
        } catch (Throwable t) {
            try {
                ACRA.getErrorReporter().handleException(t, false);
            } catch (Throwable throwable) {
                //bury
            }
        }
    }

    /**
     * Reads arguments as alternating key and value: ("e", "a", 1, "b") gives params {a="1"}, and a
     * trailing key with no value is dropped. A null argument makes toString throw, so the whole
     * event is skipped and reported.
     */
    public void logEvent(String eventName, Object... keyValuePairs) {
        try {
            Bundle params = new Bundle();

            // Null means the next element is a key; non-null holds a key waiting for its value.
            String lastKey = null;
            for (Object keyOrVal : keyValuePairs) {
                if (lastKey == null) {
                    lastKey = keyOrVal.toString();
                } else {
                    params.putString(lastKey, keyOrVal.toString());
                    lastKey = null;
                }
            }

            firebaseAnalytics.logEvent(eventName, params);
        } catch (Throwable t) {
            try {
                ACRA.getErrorReporter().handleException(t, false);
            } catch (Throwable throwable) {
                //bury
            }
        }
    }
}
