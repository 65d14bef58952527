/*
 * Contract for reading remote config values with caller-supplied defaults and for logging named
 * events with parameters.
 */
package by.ai91.lyfoes.analytics;

public interface AnalyticsTracker {
    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    void logEvent(String eventName, String key, String value);
    
    void logEvent(String eventName, Object... params);
}
