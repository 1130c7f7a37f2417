/*
 * Declares a contract for a component that hands out a Fragment. A Factory singleton fetches the
 * implementation from the shared ServiceRegistry map while holding the registry's lock. Callers
 * reach it as FragmentAccessor.FACTORY.get().getFragment(), so an implementation must first be
 * registered under the FragmentAccessor class key.
 */
package contracts;

import androidx.fragment.app.Fragment;

import privacy.attribution.ServiceRegistry;

import java.util.concurrent.locks.Lock;

public interface FragmentAccessor {
    Factory FACTORY = Factory.INSTANCE;

    Fragment getFragment();

    public final class Factory {
        public static final Factory INSTANCE = new Factory();

        // Looks up the registered implementation; fails if none was registered.
        public final FragmentAccessor get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();

            FragmentAccessor fragmentAccessor;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(FragmentAccessor.class);
                // An entry of another type under this key counts as absent and leads to the
                // exception below.
                fragmentAccessor = service instanceof FragmentAccessor ? (FragmentAccessor) service : null;
            } finally {
                lock.unlock();
            }

            if (fragmentAccessor == null) {
                String iface = FragmentAccessor.class.getName();
                throw new ServiceRegistry.ServiceNotRegisteredException(iface);
            }
            return fragmentAccessor;
        }
    }
}
