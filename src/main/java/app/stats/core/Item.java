package app.stats.core;

import app.cache.core.StoreUtils;

/**
 * Whether stats reporting runs: only while the stats store works.
 */
public final class Item {

    private Item() {
    }

    public static boolean isEnabled() {
        return !StoreUtils.isDisabled();
    }
}
