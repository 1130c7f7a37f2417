/*
 * Supplies static default bodies for two PrivacyLifecycle callbacks of a PrivacyService. Each
 * default checks its non-null arguments, then delegates to PrivacyLifecycle.LifecycleDefaults, so
 * services share one set of defaults.
 */
package privacy.attribution;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 *  A service working with [PrivacyLifecycle].
 */

public interface PrivacyService extends PrivacyLifecycle {

    public static final class PrivacyServiceDefaults {
        public static void onAttributionComplete(PrivacyService privacyService, Application application, Naturalness naturalness, boolean attributionEventsDispatched) {
            Intrinsics.checkNotNullParameter(privacyService, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(naturalness, "attribution");
            // The delegate only repeats the null checks, so attribution completion is a no-op
            // unless overridden.
            PrivacyLifecycle.LifecycleDefaults.onAttributionComplete((PrivacyLifecycle) privacyService, application, naturalness, attributionEventsDispatched);
        }

        public static Function1<ServiceRegistry, Unit> provideServiceRegistrant(PrivacyService privacyService) {
            Intrinsics.checkNotNullParameter(privacyService, "this");
            // Yields the shared registrant that leaves the ServiceRegistry untouched.
            return PrivacyLifecycle.LifecycleDefaults.provideServiceRegistrant((PrivacyLifecycle) privacyService);
        }

    }
}
