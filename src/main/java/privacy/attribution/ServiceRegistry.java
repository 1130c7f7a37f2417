package privacy.attribution;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds services keyed by class. The map is not thread-safe by itself.
 */
public final class ServiceRegistry {

    /**
     * Shared instance of [ServiceRegistry].
     */

    public final static ServiceRegistry INSTANCE = new ServiceRegistry();

    /**
     * Store the service map.
     */

    public final static Map<Class<?>, Object> services = new LinkedHashMap<Class<?>, Object>();

    /**
     * The lock for read/write.
     */

    public final static ReentrantLock lock = new ReentrantLock();


    /**
     * Retrieve the services map.
     */

    public final Map<Class<?>, Object> getServices() {
        // This returns the live shared map, not a copy. Callers should hold getLock() while
        // reading or writing it.
        return services;
    }

    /**
     * Retrieve the lock
     */

    public final ReentrantLock getLock() {
        return lock;
    }

    /**
     * Thrown when a service is not registered.
     */
    public static final class ServiceNotRegisteredException extends RuntimeException {
        public ServiceNotRegisteredException(String service) {
            // The message is the service text followed by " was NOT registered yet!".
            super(Intrinsics.stringPlus(service, " was NOT registered yet!"));
        }
    }

}
