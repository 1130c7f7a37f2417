package app.core.util;

import app.core.loader.AppSdk;
import app.sdk.core.common.StringDecoder;

/**
 * The event SDK's remote switches: numbers in its config file (read through AppSdk, so a downloaded
 * config takes effect); 0 when unset or not a number.
 */
public final class FeatureSwitches {
    public static final String CONFIG_KEY = StringDecoder.decode("");

    private FeatureSwitches() {
    }

    public static long getLong(String key) {
        String value = AppSdk.queryConfig(CONFIG_KEY, key, null);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
