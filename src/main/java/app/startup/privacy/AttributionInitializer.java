package app.startup.privacy;

import android.app.Application;

import app.sdk.core.common.StringDecoder;
import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AttributionInitializer
        implements PrivacyService {
    @Override
    public void onAttributionComplete(Application str,
            Naturalness naturalness, boolean z) {
        PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, str, naturalness, z);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return AttributionInitializer$1.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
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
}
