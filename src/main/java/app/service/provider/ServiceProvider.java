/*
 * Locates the one implementation of this interface that is registered for Java's ServiceLoader,
 * and hands it out through a shared holder. The holder's get() uses double-checked locking: an
 * unlocked null check, then a second check under a static ReentrantLock before any loading. The
 * result is cached in a static volatile field, so later calls skip the lock once a provider has
 * been found.
 */
package app.service.provider;

import com.google.common.collect.Iterables;

import java.util.ServiceLoader;
import java.util.concurrent.locks.ReentrantLock;

import java.lang.IllegalStateException;
import kotlin.collections.CollectionsKt;

import app.sdk.core.common.StringDecoder;

public interface ServiceProvider {

    ServiceProviderHolder INSTANCE = ServiceProviderHolder.INSTANCE;

    boolean isAvailable();

    boolean get();

    final class ServiceProviderHolder {

        public static final ServiceProviderHolder INSTANCE = new ServiceProviderHolder();
        public static final ReentrantLock LOCK = new ReentrantLock();
        /**
         * Volatile so the unlocked first check sees a fully published reference written by another
         * thread.
         */
        public static volatile ServiceProvider provider;

        /**
         * Lazily loads the single registered implementation through ServiceLoader.
         * Returns null when none is registered and throws when more than one is.
         */
        public final ServiceProvider get() {
            if (provider == null) {
                LOCK.lock();
                try {
                    // Checked again under the lock because another thread may have finished
                    // loading while this one waited.
                    if (provider == null) {
                        ServiceLoader<ServiceProvider> loader =
                                ServiceLoader.load(ServiceProvider.class);

                        int count = Iterables.size(loader);
                        switch (count) {
                            case 0:
                                // With no implementation the field stays null, so every later call
                                // takes the lock and scans again.
                                provider = null;
                                break;
                            case 1:
                                provider = (ServiceProvider) CollectionsKt.first(loader);
                                break;
                            default:
                                throw new IllegalStateException(
                                        StringDecoder.decode("") + count
                                                + StringDecoder.decode("")
                                                + ServiceProvider.class + ".");
                        }
                    }
                } finally {
                    // Released in finally so the exception for several implementations does not
                    // leave the lock held.
                    LOCK.unlock();
                }
            }
            return provider;
        }
    }
}
