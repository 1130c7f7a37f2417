package app.cache.param;

import app.cache.uri.ApkUtils;

public final class StorageProviders$3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final StorageProviders$3 INSTANCE = new StorageProviders$3();

    public StorageProviders$3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Shares the single FACTORY instance with NAMES, and builds it if needed.
        final ApkUtils value = (ApkUtils) StorageProviders.FACTORY.getValue();
        return value.getServiceClassProvider();
    }
}
