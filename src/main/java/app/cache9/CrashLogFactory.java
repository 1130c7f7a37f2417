package app.cache9;

import android.content.Context;

/**
 * Makes the store a crash record is written into: its files gathered in the work directory, the store itself
 * kept in the pending file.
 */
public final class CrashLogFactory {

    private CrashLogFactory() {
    }

    public static ZipCacheBundle create(Context context, Throwable error) {
        return new ZipCacheBundle(CacheFiles.getWorkDir(context), CacheFiles.getCacheFile(context, true), error);
    }
}
