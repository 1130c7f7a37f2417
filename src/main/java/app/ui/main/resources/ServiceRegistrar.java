/*
 * Supplies the function that PrivacyInitializer hands out as its service registrant: when invoked
 * with a registry, it stores the ApkUtils singleton under the DeviceConfig key while holding the
 * registry's lock.
 */
package app.ui.main.resources;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;
import contracts.DeviceConfig;
import app.sdk.core.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceRegistrar extends Lambda<Unit> implements Function1<ServiceRegistry, Unit> {
    public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

    public ServiceRegistrar() {
        super(1);
    }

    @Override
    public Unit invoke(ServiceRegistry serviceRegistry) {
        register(serviceRegistry);
        return Unit.INSTANCE;
    }

    // Registers ApkUtils as the DeviceConfig service when it is available.
    public final void register(ServiceRegistry serviceRegistry) {
        Intrinsics.checkNotNullParameter(serviceRegistry, StringDecoder.decode(""));
        final ApkUtils s = ApkUtils.INSTANCE;
        // If ApkUtils.INSTANCE is null, nothing is stored and the lock is never taken.
        if (s != null) {
            Lock lock = serviceRegistry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(DeviceConfig.class, s);
            } finally {
                lock.unlock();
            }
        }
    }
}
