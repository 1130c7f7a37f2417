package app.cache.param;

import app.provider.ProviderHolder;

/**
 * Every invoke makes a new StartupInitializer; the Lazy keeps the first one.
 */
public final class StorageProviders$2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final StorageProviders$2 INSTANCE = new StorageProviders$2();

    public StorageProviders$2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final ProviderHolder holder = StorageProviders.HOLDER;
        return new app.provider.StartupInitializer();
    }
}
