package app.cache.param;

import app.provider.ProviderHolder;

public final class StorageProviders {
    public static final ProviderHolder HOLDER;

    public static final kotlin.Lazy FACTORY;

    public static final kotlin.Lazy INITIALIZER;
    public static final kotlin.Lazy NAMES;
    public static final kotlin.Lazy PRIMARY;

    static {
        HOLDER = new ProviderHolder();
        // Each Lazy runs only on first getValue. NAMES and PRIMARY read FACTORY only then, so
        // declaration order here is irrelevant.
        FACTORY = kotlin.LazyKt.lazy(StorageProviders$4.INSTANCE);
        INITIALIZER = kotlin.LazyKt.lazy(StorageProviders$2.INSTANCE);
        PRIMARY = kotlin.LazyKt.lazy(StorageProviders$3.INSTANCE);
        NAMES = kotlin.LazyKt.lazy(StorageProviders$1.INSTANCE);
    }

    /**
     * The first call also forces FACTORY to be built.
     */
    public static final app.cache.uri.ProviderNamesSource getNames() {
        return (app.cache.uri.ProviderNamesSource) NAMES.getValue();
    }
}
