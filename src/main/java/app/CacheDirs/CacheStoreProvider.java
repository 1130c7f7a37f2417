package app.CacheDirs;

import app.file.CacheStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheStoreProvider extends Lambda implements Function0 {
    public static final CacheStoreProvider INSTANCE = new CacheStoreProvider();

    public CacheStoreProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // fails with a NullPointerException while ScanProviders has no instance
        if (app.param.BundleSender.mediaScanHelper == null) {
            throw null;
        }
        // Builds a fresh CacheStore on every call, so callers never share one.
        return new CacheStore();
    }
}
