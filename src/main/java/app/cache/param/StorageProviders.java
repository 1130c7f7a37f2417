/*
 * Holds a set of lazily created provider objects that share one factory. FACTORY creates a
 * ProviderFactoryImpl on first use. PRIMARY and NAMES both read FACTORY's value, so whichever is
 * read first also creates the factory, and both then use that same instance. INITIALIZER creates a
 * StartupInitializer without touching the factory. HOLDER is the only object built eagerly in the
 * static block. The order of the lazy assignments does not matter, because nothing is evaluated
 * until getValue is called.
 */
package app.cache.param;

import app.cache.uri.ApkUtils;
import app.provider.ProviderHolder;

public final class StorageProviders {
    public static final ProviderHolder HOLDER;

    public static final kotlin.Lazy FACTORY;

    /**
     * Each of these Lazy fields is untyped, so callers cast the value they read.
     */
    public static final kotlin.Lazy INITIALIZER;
    public static final kotlin.Lazy NAMES;
    public static final kotlin.Lazy PRIMARY;

    static {
        HOLDER = new ProviderHolder();
        FACTORY = kotlin.LazyKt.lazy(NewProviderFactory.INSTANCE);
        INITIALIZER = kotlin.LazyKt.lazy(NewStartupInitializer.INSTANCE);
        // PRIMARY and NAMES are not created when they are assigned; each waits for its first
        // getValue.
        PRIMARY = kotlin.LazyKt.lazy(ServiceClassProviderFromFactory.INSTANCE);
        NAMES = kotlin.LazyKt.lazy(ProviderNamesFromFactory.INSTANCE);
    }

    /**
     * Reading NAMES here also forces FACTORY if it has not yet been created.
     */
    public static final app.cache.uri.ProviderNamesSource getNames() {
        return (app.cache.uri.ProviderNamesSource) NAMES.getValue();
    }

    public static final class ProviderNamesFromFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final ProviderNamesFromFactory INSTANCE = new ProviderNamesFromFactory();

        public ProviderNamesFromFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The cast succeeds only if the factory instance is an ApkUtils; otherwise it throws
            // ClassCastException.
            final ApkUtils value = (ApkUtils) StorageProviders.FACTORY.getValue();
            return value.getProviderNamesSource();
        }
    }

    public static final class NewStartupInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final NewStartupInitializer INSTANCE = new NewStartupInitializer();

        public NewStartupInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            final ProviderHolder holder = StorageProviders.HOLDER;
            return new app.provider.StartupInitializer();
        }
    }

    public static final class ServiceClassProviderFromFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final ServiceClassProviderFromFactory INSTANCE = new ServiceClassProviderFromFactory();

        public ServiceClassProviderFromFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // This reuses the factory cached in FACTORY, so it is the same one NAMES reads.
            final ApkUtils value = (ApkUtils) StorageProviders.FACTORY.getValue();
            return value.getServiceClassProvider();
        }
    }

    public static final class NewProviderFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final NewProviderFactory INSTANCE = new NewProviderFactory();

        public NewProviderFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            final ProviderHolder holder = StorageProviders.HOLDER;
            return new app.provider.ProviderFactoryImpl();
        }
    }
}
