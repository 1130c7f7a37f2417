package app.cache.param;

import app.provider.ProviderHolder;

public final class StorageProviders$4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final StorageProviders$4 INSTANCE = new StorageProviders$4();

    public StorageProviders$4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final ProviderHolder holder = StorageProviders.HOLDER;
        // NAMES and PRIMARY cast this result to ApkUtils, so it must remain one.
        return new app.provider.ProviderFactoryImpl();
    }
}
