/*
 * Implements PrivacyService for app lifecycle and privacy-agreement callbacks. Four of these
 * callbacks only check that the application is non-null and do nothing more. Attribution
 * completion is forwarded to the interface's default handling. The real work sits in the function
 * returned by provideServiceRegistrant. The caller applies that function to a ServiceRegistry,
 * which binds Navigator to ConsentDialogHelper.INSTANCE.
 */
package app.ui.list.res;

import android.app.Application;

import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;
import contracts.Navigator;
import app.sdk.core.common.StringDecoder;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyAppDelegate implements PrivacyService {
    @Override // privacy.attribution.PrivacyService
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean z) {
        // Delegates to the shared defaults object, passing this instance so the default logic can
        // act on it.
        PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, application, naturalness, z);
    }

    @Override // privacy.attribution.PrivacyService
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter((Object) application, StringDecoder.decode(""));
    }

    @Override // privacy.attribution.PrivacyService
    public void onCreate(Application application, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter((Object) application, StringDecoder.decode(""));
    }

    @Override // privacy.attribution.PrivacyService
    public void onPrivacyAgreementAgreed(Application application, boolean z) {
        Intrinsics.checkNotNullParameter((Object) application, StringDecoder.decode(""));
    }

    @Override // privacy.attribution.PrivacyService
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean z) {
        Intrinsics.checkNotNullParameter((Object) application, StringDecoder.decode(""));
    }

    @Override // privacy.attribution.PrivacyService
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Registers the consent helper as the Navigator implementation, under the registry's lock
        return serviceRegistry -> {
            Intrinsics.checkNotNullParameter((Object) serviceRegistry, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
            Class<Navigator> cls = Navigator.class;
            ConsentDialogHelper consentDialogHelper = ConsentDialogHelper.INSTANCE;
            if (consentDialogHelper == null) {
                return Unit.INSTANCE;
            }
            // Taking the lock before put serializes this write with other code holding the same
            // lock; the finally block releases it even if put throws.
            Lock lock = serviceRegistry.getLock();
            lock.lock();
            try {
                // Keyed by Navigator.class, so lookups for the Navigator service resolve to this
                // helper.
                ServiceRegistry.INSTANCE.getServices().put(cls, consentDialogHelper);
                return Unit.INSTANCE;
            } finally {
                lock.unlock();
            }
        };
    }
}
