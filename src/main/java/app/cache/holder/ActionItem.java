package app.cache.holder;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.cache.factory.CacheItem;
import app.cache.impl.ProviderFactory;

public final class ActionItem {
    /**
     * The factory is built on the first getProviderFactory call, not when the class loads.
     */
    public static final Lazy providerLazy = LazyKt.lazy(ActionItem$1.INSTANCE);

    public static final ProviderFactory getProviderFactory() {
        return (ProviderFactory) providerLazy.getValue();
    }

    public static final CacheItem cacheItem = new CacheItem();
}
