package app.cache.param;

import app.cache.uri.ApkUtils;

public final class StorageProviders$1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final StorageProviders$1 INSTANCE = new StorageProviders$1();

    public StorageProviders$1() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Forces the shared FACTORY if it is not built yet, then asks it for names.
        final ApkUtils value = (ApkUtils) StorageProviders.FACTORY.getValue();
        return value.getProviderNamesSource();
    }
}
