/*
 * Used by Analytics on Froyo and older devices: every getter returns the caller's default and both
 * logEvent overloads do nothing.
 */
package by.ai91.lyfoes.analytics;

public class NoOpAnalyticsTracker implements AnalyticsTracker {
    @Override
    public long getLong(String key, long defaultValue) {
        return defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    @Override
    public void logEvent(String eventName, String key, String value) {

    }

    @Override
    public void logEvent(String eventName, Object... params) {

    }
}
