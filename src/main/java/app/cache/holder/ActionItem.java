/*
 * Holds process-wide singletons. A ProviderFactory is created lazily, through the
 * NewProviderFactory lambda, on the first call to getProviderFactory. A CacheItem is built eagerly
 * when the class loads.
 */
package app.cache.holder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.cache.factory.CacheItem;
import app.cache.impl.ProviderFactory;
import app.cache.impl.ProviderFactoryImpl;

public final class ActionItem {
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still create only one
     * ProviderFactoryImpl.
     */
    public static final Lazy providerLazy = LazyKt.lazy(NewProviderFactory.INSTANCE);

    public static final ProviderFactory getProviderFactory() {
        return (ProviderFactory) providerLazy.getValue();
    }

    public static final CacheItem cacheItem = new CacheItem();

    public static final class NewProviderFactory extends Lambda implements Function0 {
        public static final NewProviderFactory INSTANCE = new NewProviderFactory();

        public NewProviderFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ProviderFactoryImpl();
        }
    }
}
