/*
 * Kotlin function object of arity one. When it is invoked with a ServiceRegistry, it stores the
 * FragmentFactory singleton as the FragmentProvider service and returns Unit.
 */
package app.ui.status;

import java.util.concurrent.locks.Lock;

import app.sdk.core.common.StringDecoder;
import privacy.attribution.ServiceRegistry;
import contracts.FragmentProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceRegistrant extends Lambda implements Function1 {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // The cast throws ClassCastException if the argument is not a ServiceRegistry.
        register((ServiceRegistry) p1);
        return Unit.INSTANCE;
    }

    // Registers the fragment factory under the registry's lock.
    public final void register(ServiceRegistry registry) {
        Intrinsics.checkNotNullParameter(registry, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
        FragmentFactory ff = app.ui.status.FragmentFactory.INSTANCE;
        if (ff != null) {
            Lock l = registry.getLock();
            // The unlock sits in finally so the lock is released even if the put throws.
            l.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(FragmentProvider.class, ff);
            } finally {
                l.unlock();
            }
        }
    }
}
