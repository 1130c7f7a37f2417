/*
 * Answers the privacy service's lifecycle callbacks for the app. Most callbacks only check that
 * the application argument is not null; setup work happens only in onPrivacyAgreementAgreed, where
 * app initialization runs and the consent registry is set up. Attribution results go to the
 * service's default handling, and the service registrant handed out is the ServiceRegistrar
 * singleton.
 */
package app.ui.main.resources;

import android.app.Application;

import app.ui.main.resources.startup.ConsentRegistry;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;
import app.ui.main.resources.startup.AppInitializer;
import privacy.attribution.Naturalness;
import app.sdk.core.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyInitializer implements PrivacyService {

    @Override
    public void onBaseContextAttached(Application application, boolean browserAppLocked, boolean privacyActivityLocked) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean browserAppLocked, boolean privacyActivityLocked) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean browserAppLocked) {
        // The null check comes first, so a null application throws before any initializer or
        // registry call.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        AppInitializer.INSTANCE.initialize(application);
        ConsentRegistry.INSTANCE.level3();
        // Registers the shared ConsentListener, so any consent result the registry reports is
        // accepted without further action.
        ConsentRegistry.INSTANCE.register(application, ConsentListener.INSTANCE);
    }

    @Override public void onAttributionComplete(Application application, Naturalness attribution, boolean browserAppLocked) {
        // Delegates to the interface's default implementation, passing this instance as the
        // service.
        PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, application, attribution, browserAppLocked);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return ServiceRegistrar.INSTANCE;
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean browserAppLocked) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }
}
