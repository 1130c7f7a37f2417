package app.ui.main.resources;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

import app.sdk.core.common.StringDecoder;
import contracts.DeviceConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import u9a8u9beu9a6.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u987u9cdu9cdu9b0u9cdu989u9a4u9c1.AppPrefs;

/**
 * The app's {@link DeviceConfig}: the paid-membership (VIP) state the screens ask for, registered by
 * {@link ServiceRegistrar}. Its callers read it as: isEnabled/isActive whether the membership is active (skips the
 * power-save paywall dialog, shows the battery notification), hasPermission/isSupported whether the charge and
 * power-save features are open from the notification, registerCallback the membership's end time and message
 * (ErrorReporter's expiry notice), getTimestamp the hours before that end the notice shows.
 * The membership is active while the VIP record ({@code AppPrefs.isVip()}, saved by the rights check in
 * {@code VipStatusStore}) reads paid; no end time is ever reported.
 */
public final class ApkUtils implements DeviceConfig {
    public static final ApkUtils INSTANCE = new ApkUtils();

    /** Hours before the membership's end that the expiry notice shows. */
    public static final long NOTICE_HOURS = 24L;

    // Listeners for the membership's end time and message; none is reported.
    private final CopyOnWriteArrayList<Function2<? super Long, ? super String, Unit>> callbacks = new CopyOnWriteArrayList<>();
    private Context context;

    private ApkUtils() {
    }

    @Override
    public void configure(Context context, int param) {
        initialize(context);
    }

    @Override
    public int getMaxRetries() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return isActive();
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public long getId() {
        return 0L;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isReady() {
        return context != null;
    }

    @Override
    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context.getApplicationContext();
    }

    @Override
    public void registerCallback(Function2<? super Long, ? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        callbacks.addIfAbsent(callback);
    }

    @Override
    public int getBatchSize() {
        return 0;
    }

    @Override
    public long getTimestamp() {
        return NOTICE_HOURS;
    }

    // Active while the VIP record reads paid.
    @Override
    public boolean isActive() {
        return AppPrefs.Companion.isVip();
    }

    // Whether the membership is still valid at the given time; unpaid it never is.
    @Override
    public boolean accept(long value) {
        return isActive();
    }

    @Override
    public void attach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        initialize(activity);
    }

    @Override
    public boolean hasPermission() {
        return isActive();
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean isSupported() {
        return isActive();
    }

    @Override
    public int getVersion() {
        return 0;
    }
}
