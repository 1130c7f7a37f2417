package app.init;

import android.app.Application;

import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The lifecycle hooks only check their argument. The one real effect is registering services
 * through provideServiceRegistrant.
 */
public final class AppLifecycle implements PrivacyService {

    @Override
    public void onBaseContextAttached(Application application, boolean isAgreed, boolean isFirstTime) {
        // Throws if application is null, even though the hook does nothing else.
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
        // Returns the shared lambda instance that places StartupInitializer into the registry.
        return AppLifecycle$1.INSTANCE;
    }

    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean flag) {
        // Keeps the interface's default behaviour instead of overriding it.
        PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, application, naturalness, flag);
    }
}
