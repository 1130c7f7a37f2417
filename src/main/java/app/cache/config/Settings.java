package app.cache.config;

import app.store2.PropertyConfig;

/**
 * The stats store's tunables as the cloud config holds them (PropertyConfig); a key it does not hold
 * gives the default.
 */
public final class Settings {

    public long getLongOrDefault(String key, long defaultValue) {
        return PropertyConfig.getLong(key, defaultValue);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return PropertyConfig.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return PropertyConfig.getCachedString(key, defaultValue);
    }
}
