/*
 * A Kotlin Function1 singleton of arity 1 that, when invoked with a ServiceRegistry, maps
 * ActivityLauncher to AnalyticsBridge.INSTANCE in the shared service map under a lock, then
 * returns Unit.
 */
package app.ads.bridge;

import java.util.concurrent.locks.Lock;

import contracts.ActivityLauncher;
import privacy.attribution.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InitAction extends Lambda implements Function1 {
    public static final InitAction INSTANCE = new InitAction();

    public InitAction() {
        super(1);
    }

    @Override
    public Object invoke(Object param) {
        // The cast throws ClassCastException if the argument is not a ServiceRegistry.
        register((ServiceRegistry) param);


        return Unit.INSTANCE;
    }

    public final void register(ServiceRegistry registry) {
        AnalyticsBridge cacheStore = AnalyticsBridge.INSTANCE;
        // Registration is skipped entirely when AnalyticsBridge.INSTANCE is null.
        if (cacheStore != null) {
            Lock lock = registry.getLock();
            lock.lock();
            try {
                // The lock comes from the passed registry while the map written belongs to
                // ServiceRegistry.INSTANCE; the finally block releases the lock even if put
                // throws.
                ServiceRegistry.INSTANCE.getServices().put(ActivityLauncher.class, cacheStore);
            } finally {
                lock.unlock();
            }
        }
    }
}
