package app.init;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import privacy.attribution.ServiceRegistry;
import contracts.Initializer;

/**
 * Registers StartupInitializer as the Initializer service.
 */
public final class AppLifecycle$1 extends Lambda implements Function1 {
    
    public static final AppLifecycle$1 INSTANCE = new AppLifecycle$1();
    
    public AppLifecycle$1() {
        // Arity 1: invoked with the registry as its only argument.
        super(1);
    }

    @Override
    public Object invoke(Object registry) {
        register((ServiceRegistry) registry);
        return Unit.INSTANCE;
    }

    public final void register(ServiceRegistry receiver) {
        // Fails fast when the registry receiver is null.
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        StartupInitializer service = StartupInitializer.INSTANCE;
        if (service != null) {
            // Register this service with the registry
            Lock lock = receiver.getLock();
            // Unlocking in finally ensures an exception from put cannot leave the lock held.
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(Initializer.class, service);
            } finally {
                lock.unlock();
            }
        }
    }
}
