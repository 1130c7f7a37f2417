package app2.ui.widget.BatteryAdapter;

import android.app.Application;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import contracts.ContextTextProvider;
import contracts.DeviceInfo;
import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;

/**
 * The component that registers the page services the settings, about and web screens read:
 * {@link DeviceInfo} ({@link ErrorReporter}) and {@link ContextTextProvider}
 * ({@link app.flag.store.StringDecoder}), as the other components register theirs.
 */
public final class PageServices implements PrivacyService {

    @Override
    public void onBaseContextAttached(Application application, boolean isFirstAttributedDone, boolean attributionEventsDispatched) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean isFirstAttributedDone, boolean attributionEventsDispatched) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean attributionEventsDispatched) {
        PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, application, naturalness, attributionEventsDispatched);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean attributionEventsDispatched) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean attributionEventsDispatched) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return registry -> {
            Intrinsics.checkNotNullParameter(registry, StringDecoder.decode(""));
            Lock lock = registry.getLock();
            lock.lock();
            try {
                registry.getServices().put(DeviceInfo.class, ErrorReporter.INSTANCE);
                registry.getServices().put(ContextTextProvider.class, app.flag.store.StringDecoder.INSTANCE);
            } finally {
                lock.unlock();
            }
            return Unit.INSTANCE;
        };
    }
}
