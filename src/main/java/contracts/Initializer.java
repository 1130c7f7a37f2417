/*
 * Declares a one-step initialization contract that takes a Context, and finds its implementation
 * in a shared registry keyed by interface class. getInstance reads the entry under the registry
 * lock and releases the lock before it decides. It throws ServiceNotRegisteredException when the
 * entry is absent or is not an Initializer.
 */
package contracts;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;

public interface Initializer {
    void initialize(Context context);
    ActionItem INSTANCE = ActionItem.INSTANCE;
    final class ActionItem {
        public static final ActionItem INSTANCE;
        static {
            INSTANCE = new ActionItem();
        }

        public final Initializer getInstance() {
            Initializer instance;
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Object service = ServiceRegistry.INSTANCE
                        .getServices()
                        .get(Initializer.class);
                if (!(service instanceof Initializer)) {
                    service = null;
                }
                instance = (Initializer) service;
            } finally {
                lock.unlock();
            }
            // A successful lookup returns the registered object itself, and nothing is cached
            // here, so each call repeats the locked lookup.
            if (instance != null) {
                return instance;
            } else {
                String interfaceName = Initializer.class.getName();
                throw new ServiceRegistry.ServiceNotRegisteredException(interfaceName);
            }
        }
    }
}
