/*
 * Hooks a module into a privacy-service lifecycle. Its one real effect is a registrant function
 * that stores ActionType.INSTANCE as the EventReporter in the shared ServiceRegistry.INSTANCE
 * services map. The registrant holds the lock it gets from the registry it is called with while it
 * writes. The other callbacks only reject a null Application, and onAttributionComplete defers to
 * the interface defaults, so the order in which the host calls them changes nothing here.
 */
package app.ui.screen.item;

import android.app.Application;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;
import contracts.EventReporter;
import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;

public final class ActionItem implements PrivacyService {
    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Every call returns the same stateless singleton, so repeated registrant requests share
        // one object.
        return RegisterEventReporter.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isLevel2ComponentEnabled) {
        // A null Application throws here; otherwise this stage does nothing.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isLevel2ComponentEnabled) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onAttributionComplete(Application application, Naturalness result, boolean isMainProcess) {
        // No logic of its own: the shared default implementation decides what attribution
        // completion does.
        PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, application, result, isMainProcess);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    // Registers the event reporter with the service registry.
    public static final class RegisterEventReporter extends Lambda implements Function1 {
        public static final RegisterEventReporter INSTANCE = new RegisterEventReporter();

        public RegisterEventReporter() {
            // Arity 1 matches Function1, the type the registry expects.
            super(1);
        }

        @Override
        public Object invoke(Object arg1) {
            // A non-ServiceRegistry argument fails this cast with ClassCastException; Unit is
            // returned as Kotlin function types require.
            register((ServiceRegistry) arg1);
            return Unit.INSTANCE;
        }

        public final void register(ServiceRegistry $this$register) {
            Intrinsics.checkNotNullParameter($this$register, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
            ActionType reporter = ActionType.INSTANCE;
            if (reporter != null) {
                Lock lock = $this$register.getLock();
                // The lock is taken before the write and released in finally, so a throwing put
                // cannot leave it held.
                lock.lock();
                try {
                    // Keyed by EventReporter.class, so a second registration replaces the first
                    // rather than adding another entry.
                    ServiceRegistry.INSTANCE.getServices().put(EventReporter.class, reporter);
                } finally {
                    lock.unlock();
                }
            }
        }
    }
}
