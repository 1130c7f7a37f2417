package app.ui.screen.item;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;

public final class ActionItem implements PrivacyService {
    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return ActionItem$1.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isLevel2ComponentEnabled) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isLevel2ComponentEnabled) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onAttributionComplete(Application application, Naturalness result, boolean isMainProcess) {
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
}
