package trade.battery.matrices.app;

import android.app.Application;

import java.util.concurrent.locks.Lock;

import app.settings.values.ActionItem;
import app.settings.values.IntParser;
import app.settings.values.IntValue;
import app.settings.values.Item;
import app.settings.values.LongParser;
import app.settings.values.LongValue;
import app.settings.values.StringValue;
import app.settings.values.ValueFactory;
import app.shared.stub.sdk.options.ConfigOption;
import contracts.ResourceProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;

/**
 * The {@link ResourceProvider} service: typed settings read from the SDK's launch config
 * ({@link ConfigOption} over {@code AppSdk.readConfig}), each falling back to its default when the config holds no
 * value that parses. The launcher reads its progress duration from {@link #longSetting()}.
 */
public final class AppSettings implements ResourceProvider {
    public static final AppSettings INSTANCE = new AppSettings();

    /** The config file the settings are read from (as {@code LaunchTask} reads its launch keys). */
    static final String CONFIG = "launch_config.prop";
    /** The launcher's progress duration in ms, when the config gives none. */
    static final long DEFAULT_PROGRESS_MILLIS = 3000L;

    @Override
    public ActionItem<LongValue> longSetting() {
        return new ConfigOption<>(CONFIG, "progress.duration", ValueFactory.longValue(DEFAULT_PROGRESS_MILLIS),
                LongParser.INSTANCE);
    }

    @Override
    public ActionItem<IntValue> intSetting(String key) {
        return new ConfigOption<>(CONFIG, key, ValueFactory.intValue(0), IntParser.INSTANCE);
    }

    @Override
    public ActionItem<IntValue> intValue(String key) {
        return new ConfigOption<>(CONFIG, key, ValueFactory.intValue(0), IntParser.INSTANCE);
    }

    @Override
    public ActionItem<StringValue> stringValue(String key) {
        return new ConfigOption<>(CONFIG, key, ValueFactory.stringValue(""), Item.INSTANCE);
    }

    /** Registers {@link AppSettings} as the {@link ResourceProvider}, as the other components register theirs. */
    public static final class Module implements PrivacyService {
        @Override
        public void onAttributionComplete(Application application, Naturalness naturalness, boolean b) {
            PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, application, naturalness, b);
        }

        @Override
        public void onBaseContextAttached(Application application, boolean isAgree, boolean isMain) {
        }

        @Override
        public void onCreate(Application application, boolean isAgree, boolean isMain) {
        }

        @Override
        public void onPrivacyAgreementAgreed(Application application, boolean isMain) {
        }

        @Override
        public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMain) {
        }

        @Override
        public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
            return registry -> {
                Lock lock = registry.getLock();
                lock.lock();
                try {
                    ServiceRegistry.INSTANCE.getServices().put(ResourceProvider.class, INSTANCE);
                } finally {
                    lock.unlock();
                }
                return Unit.INSTANCE;
            };
        }
    }
}
