/*
 * Connects the app to a privacy-aware lifecycle through the PrivacyService callbacks. When the
 * base context is attached it installs a DefaultPlugin into PluginHost. AppStartup is started from
 * the privacy-agreement callback, not from onCreate. Attribution and service registration use the
 * interface defaults, and the remaining callbacks only reject a null application.
 */
package app.ui.base2;

import android.app.Application;

import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;
import vendor.app.core.startup.permission.AppStartup;
import app.sdk.core.common.StringDecoder;
import com.support.core.DefaultPlugin;
import com.support.core.PluginHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Application initializer.
 */
public final class AppInitializer implements PrivacyService {

    @Override
    public void onAttributionComplete(Application application, Naturalness attributionInfo, boolean isMainProcess) {
        // Uses the interface's default implementation, passing this as the receiver; the result is
        // not changed here.
        PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, application, attributionInfo, isMainProcess);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isAgree) {
        // Throws if application is null; neither flag is read, so the plugin is installed for
        // every process and agreement state.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        PluginHost.install(new DefaultPlugin());
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isAgree) {
        // Apart from this null check, onCreate does no work.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean calledInOnCreate) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        // Startup is tied to the moment the user agrees, so none of its work begins from onCreate
        // in this class.
        AppStartup.INSTANCE.start(application);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean calledInOnCreate) {
        // Disagreement leads to no action beyond the null check.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Returns the default registrant, so no extra services are registered here.
        return PrivacyService.PrivacyServiceDefaults.provideServiceRegistrant(this);
    }
}
