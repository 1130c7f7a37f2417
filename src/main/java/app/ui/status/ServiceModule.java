/*
 * Connects the status module to the privacy attribution lifecycle. Four of the five lifecycle
 * callbacks only reject a null Application and do nothing else. Attribution completion is handed
 * to the interface's default handling. The registry hook returns the ServiceRegistrant singleton,
 * which the caller applies to a ServiceRegistry to publish the fragment factory.
 */
package app.ui.status;

import android.app.Application;

import app.sdk.core.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;

public final class ServiceModule implements PrivacyService {

    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean b) {
        PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, application, naturalness, b);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean b, boolean b2) {
        // Throws on a null Application. No other setup runs when the base context is attached.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean b, boolean b2) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean b) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean b) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Returns the same instance on every call, so the registration logic lives in one shared
        // object.
        return ServiceRegistrant.INSTANCE;
    }
}
