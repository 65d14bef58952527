// Stand-in for Firebase Remote Config, which no registry serves and whose server can't be
// reached: values come from the defaults XML resource (<defaultsMap><entry><key/><value/></entry>);
// a fetch always fails, so the defaults stay in force.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves values that setDefaults reads through the context stored by setContext, a method the real
 * library lacks; FirebaseAnalytics.getInstance must run first.
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static Context context;

    private final Map<String, String> values = new HashMap<String, String>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public void setDefaults(int xmlResId) {
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    tag = null;
                } else if (event == XmlResourceParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlResourceParser.TEXT && "value".equals(tag)) {
                    values.put(key, parser.getText().trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad defaults resource " + xmlResId, e);
        } finally {
            parser.close();
        }
    }

    public Task<Void> fetch() {
        return new Task<Void>(false);
    }

    public boolean activateFetched() {
        return false;
    }

    public long getLong(String key) {
        String value = values.get(key);
        return value == null ? 0L : Long.parseLong(value);
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, counts as true here; the real library also accepts values such
        // as "1" or "yes".
        return Boolean.parseBoolean(values.get(key));
    }
}
