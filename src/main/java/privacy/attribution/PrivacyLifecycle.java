package privacy.attribution;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This interface provide lifecycle callbacks for application component,
 * and also provide service init callbacks,
 * include [provideServiceRegistrant], [onBaseContextAttached], [onCreate], [onAttributionComplete].
 *
 */
public interface PrivacyLifecycle {

    /**
     * Provide the service registrant, applied to the [ServiceRegistry].
     */
    Function1<ServiceRegistry, Unit> provideServiceRegistrant();

    /**
     * Called when the base context of the application is attached.
     */
    void onBaseContextAttached(Application baseContext, boolean isFirstAttributedDone, boolean attributionEventsDispatched);

    /**
     * Called in [Application.onCreate].
     */

    void onCreate(Application app, boolean isFirstAttributedDone, boolean attributionEventsDispatched);

    /**
     * Called when attribution is done.
     *
     * @param app the application
     * @param currentAttribution the current [Naturalness] event
     */
    void onAttributionComplete(Application app, Naturalness currentAttribution, boolean attributionEventsDispatched);

    /**
     * Called when the privacy agreement is agreed.
     *
     * @param app the application
     */
    void onPrivacyAgreementAgreed(Application app, boolean attributionEventsDispatched);

    /**
     * Called when the privacy agreement is disagreed in [Application.onCreate].
     *
     * @param app the application
     */
    void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean attributionEventsDispatched);

    /**
     * The default implementation of [PrivacyLifecycle].
     */
    final class LifecycleDefaults {

        /**
         * Called when attribution is done; does nothing by default.
         */
        public static void onAttributionComplete(PrivacyLifecycle privacyLifecycle, Application application, Naturalness naturalness, boolean attributionEventsDispatched) {
            // These checks throw on a null argument. Beyond them the default does nothing, so
            // implementers may rely on it as a no-op.
            Intrinsics.checkNotNullParameter(privacyLifecycle, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            // The parameter is reported under the name "attribution" in the null-check message.
            Intrinsics.checkNotNullParameter(naturalness, "attribution");
        }

        /**
         * Provide the default service registrant, which registers nothing.
         */
        public static Function1<ServiceRegistry, Unit> provideServiceRegistrant(PrivacyLifecycle privacyLifecycle) {
            // The returned registrant never touches the registry.
            Intrinsics.checkNotNullParameter(privacyLifecycle, "this");
            // Every caller gets this same shared instance, so no new registrant is created per
            // call.
            return NoOpRegistrant.INSTANCE;
        }

        /**
         * A stateless registrant that only null-checks the registry it is given.
         */
        public static final class NoOpRegistrant extends Lambda
                implements Function1 {
            public static final NoOpRegistrant INSTANCE = new NoOpRegistrant();

            public NoOpRegistrant() {
                // The arity is 1, for the single ServiceRegistry argument.
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // A non-ServiceRegistry argument fails this cast with a ClassCastException.
                invoke((ServiceRegistry) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ServiceRegistry $receiver) {
                Intrinsics.checkNotNullParameter($receiver, "$this$null");
            }
        }
    }
}
