/*
 * Declares a contract that reads a Naturalness value from an Android Context. The implementation
 * is resolved at run time by the Factory singleton's lookup in the shared ServiceRegistry. An
 * implementation must be registered under the Launcher class key before any call to FACTORY.get().
 */
package contracts;

import android.content.Context;

import privacy.attribution.Naturalness;
import privacy.attribution.ServiceRegistry;

import java.util.concurrent.locks.Lock;

public interface Launcher {
    Factory FACTORY = Factory.INSTANCE;

    Naturalness read(Context context);

    public final class Factory {
        public static final Factory INSTANCE = new Factory();

        // Looks up the registered implementation; fails if none was registered.
        public final Launcher get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();

            Launcher launcher;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(Launcher.class);
                launcher = service instanceof Launcher ? (Launcher) service : null;
            } finally {
                // Unlocking in finally releases the registry lock even if the map lookup throws;
                // the missing-service exception is raised only after the lock is released.
                lock.unlock();
            }

            if (launcher == null) {
                String iface = Launcher.class.getName();
                throw new ServiceRegistry.ServiceNotRegisteredException(iface);
            }
            return launcher;
        }
    }
}
