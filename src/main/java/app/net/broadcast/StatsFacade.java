package app.net.broadcast;

import app.core.loader.AppSdk;

/**
 * The remote settings that the event reporters and settings options read by key: the values of the SDK's
 * config file {@link #CONFIG_KEY} (downloaded to the asset root, else shipped in the assets), through AppSdk.
 * A missing key, or an int that does not parse, gives the caller's fallback.
 */
public final class StatsFacade {
    public static final String CONFIG_KEY = "stats_config.prop";
    public static final StatsFacade instance = new StatsFacade();

    private StatsFacade() {
    }

    public String level3(String key, String fallback) {
        return AppSdk.queryConfig(CONFIG_KEY, key, fallback);
    }

    public int getInt(String key, int fallback) {
        String value = AppSdk.queryConfig(CONFIG_KEY, key, null);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
