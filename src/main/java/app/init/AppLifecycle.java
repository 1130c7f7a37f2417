/*
 * Implements the privacy-service callbacks for app startup. The four lifecycle hooks only check
 * that application is non-null. provideServiceRegistrant returns a shared one-argument function.
 * When the caller invokes it with a registry, it stores StartupInitializer.INSTANCE under
 * Initializer.class in ServiceRegistry.INSTANCE's service map while holding the passed registry's
 * lock. onAttributionComplete hands off to the interface's default behaviour.
 */
package app.init;

import android.app.Application;

import java.util.concurrent.locks.Lock;

import contracts.Initializer;
import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppLifecycle implements PrivacyService {

    @Override
    public void onBaseContextAttached(Application application, boolean isAgreed, boolean isFirstTime) {
        // Throws if application is null; beyond that check, this hook and the three below do
        // nothing.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCreate(Application application, boolean isAgreed, boolean isFirstTime) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isFirstTime) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isFirstTime) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The same instance is returned on every call; nothing is registered until the caller
        // invokes it with a registry.
        return RegisterStartupInitializer.INSTANCE;
    }

    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean flag) {
        // Passes this as the receiver so the default implementation acts on this service.
        PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, application, naturalness, flag);
    }

    /**
     * Registers StartupInitializer as the Initializer service.
     */
    public static final class RegisterStartupInitializer extends Lambda implements Function1 {

        public static final RegisterStartupInitializer INSTANCE = new RegisterStartupInitializer();

        public RegisterStartupInitializer() {
            // Declares an arity of one, matching Function1.
            super(1);
        }

        @Override
        public Object invoke(Object registry) {
            // Any argument that is not a ServiceRegistry throws ClassCastException here; a
            // successful call returns Unit.
            register((ServiceRegistry) registry);
            return Unit.INSTANCE;
        }

        public final void register(ServiceRegistry receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$this$null");
            StartupInitializer service = StartupInitializer.INSTANCE;
            // If the singleton is null, nothing is written to the map.
            if (service != null) {
                // Register this service with the registry
                Lock lock = receiver.getLock();
                lock.lock();
                try {
                    ServiceRegistry.INSTANCE.getServices().put(Initializer.class, service);
                } finally {
                    lock.unlock();
                }
            }
        }
    }
}
