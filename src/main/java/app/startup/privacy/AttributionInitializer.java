/*
 * Plugs into the PrivacyService lifecycle so that the shared ReportSender can be stored as the
 * EventReporter service. The lifecycle callbacks only reject a null Application. Attribution
 * completion is handed to the interface defaults. Registration runs through the singleton function
 * object returned by provideServiceRegistrant, which takes the registry's lock around the map
 * write.
 */
package app.startup.privacy;

import android.app.Application;

import java.util.concurrent.locks.Lock;

import app.sdk.core.common.StringDecoder;
import contracts.EventReporter;
import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AttributionInitializer
        implements PrivacyService {
    @Override
    public void onAttributionComplete(Application str,
            Naturalness naturalness, boolean z) {
        // Passes this instance to the interface's default behaviour instead of adding its own.
        PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, str, naturalness, z);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Returns the shared singleton rather than a new function object, so every caller gets the
        // same registrant.
        return RegisterReportSender.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
        // Only checks that the Application is non-null; both flags are ignored.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application str, boolean z) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application str,
            boolean z) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
    }

    public static final class RegisterReportSender
            extends Lambda<Unit>
            implements Function1<ServiceRegistry, Unit> {
        public static final RegisterReportSender INSTANCE =
                new RegisterReportSender();

        public RegisterReportSender() {
            // The arity of 1 matches the single ServiceRegistry argument that invoke takes.
            super(1);
        }

        @Override
        public final Unit invoke(ServiceRegistry serviceRegistry) {
            register(serviceRegistry);
            return Unit.INSTANCE;
        }

        // Registers the report sender as the ErrorReporter service while holding the registry lock.
        public final void register(ServiceRegistry serviceRegistry) {
            Intrinsics.checkNotNullParameter(serviceRegistry,
                    StringDecoder.decode("RhUcHRZWFyoBDQ=="));
            ReportSender errorReporter = ReportSender.INSTANCE;
            if (errorReporter != null) {
                Lock lock = serviceRegistry.getLock();
                lock.lock();
                try {
                    // The entry is keyed by the EventReporter interface, so a later put with the
                    // same key replaces it. The write goes to the ServiceRegistry singleton's map,
                    // while the lock comes from the registry that was passed in.
                    ServiceRegistry.INSTANCE.getServices().put(EventReporter.class, errorReporter);
                    lock.unlock();
                } catch (Throwable storageException) {
                    // Releases the lock before rethrowing, so a failed put never leaves it held.
                    lock.unlock();
                    throw storageException;
                }
            }
        }
    }
}
