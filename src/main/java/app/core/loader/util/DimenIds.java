package app.core.loader.util;

import android.content.Context;

import app.core.loader.cache.PrefsCache;
import app.core.util.storage.CachePrefix;

/**
 * Marks of the SDK's modules: record() keeps when the named module (for example the device-id module)
 * was started, in the SDK's preferences.
 */
public final class DimenIds {

    /** A callback the config manager is given at start. */
    public interface ActionItem {
    }

    private DimenIds() {
    }

    public static void record(Context context, String module) {
        if (context == null || module == null) {
            return;
        }
        PrefsCache.getInstance(context, CachePrefix.getPrefix()).edit()
                .putLong(module, System.currentTimeMillis()).apply();
    }
}
