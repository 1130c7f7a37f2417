package app.net.broadcast;

import app.store2.PropertyConfig;

/**
 * The remote settings that the event reporters and settings options read by key: the cloud config values
 * (PropertyConfig, stored from the config server's answers). A missing key, or an int that does not parse, gives
 * the caller's fallback.
 */
public final class StatsFacade {
    public static final StatsFacade instance = new StatsFacade();

    private StatsFacade() {
    }

    public String level3(String key, String fallback) {
        return PropertyConfig.getCachedString(key, fallback);
    }

    public int getInt(String key, int fallback) {
        return PropertyConfig.getInt(key, fallback);
    }
}
