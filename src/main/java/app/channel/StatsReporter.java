package app.channel;

import app.core.util.storage.PreferenceUtils;

/**
 * Switches that hold uploads back: isEnabled(key) is true while the upload named by the key is paused
 * (the events are then only kept).
 */
public final class StatsReporter {
    private StatsReporter() {
    }

    public static boolean isEnabled(String key) {
        try {
            return PreferenceUtils.getBoolean(key, false);
        } catch (Throwable e) {
            return false;
        }
    }

}
