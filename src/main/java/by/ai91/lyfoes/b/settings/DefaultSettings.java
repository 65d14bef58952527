/*
 * Satisfies SettingsStore with no storage behind it: every getter returns the caller's default,
 * and the setter and both track calls discard their arguments, so nothing written is ever read
 * back.
 */
package by.ai91.lyfoes.b.settings;

/**
 * Default implementation for applications without any settings or analytics
 */
public class DefaultSettings implements SettingsStore {

    @Override
    public String getString(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return defaultValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    /**
     * The projectId and value are dropped, so a later getString still returns its default.
     */
    @Override
    public void setString(String key, String value, String projectId) {
    }

    @Override
    public void track(String category, Object... params) {
    }

    @Override
    public void track(Object... params) {
    }

}
