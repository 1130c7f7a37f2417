/*
 * Declares a contract for a device configuration component and finds its one registered
 * implementation at runtime. Callers go through INSTANCE.getInstance(), which reads a shared
 * service registry under that registry's lock, so an implementation must be registered before the
 * first call. ActionType.acceptDefault forwards to accept and picks the timestamp from a mask.
 */
package contracts;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;
import app.sdk.core.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface DeviceConfig {
    void configure(Context context, int param);

    int getMaxRetries();

    boolean isEnabled();

    int getPriority();

    int getFlags();

    long getId();

    boolean isDebug();

    boolean isReady();

    void initialize(Context context);

    void registerCallback(Function2<? super Long, ? super String, Unit> callback);

    int getBatchSize();

    long getTimestamp();

    boolean isActive();

    boolean accept(long value);

    void attach(Activity activity);

    boolean hasPermission();

    String getName();

    boolean isSupported();

    int getVersion();

    /**
     * Shared accessor, so callers can write DeviceConfig.INSTANCE.getInstance().
     */
    ActionItem INSTANCE = ActionItem.INSTANCE;
    final class ActionItem {
        public static final ActionItem INSTANCE;
        static {
            INSTANCE = new ActionItem();
        }

        // Looks up the registered implementation; throws if none is registered.
        public final DeviceConfig getInstance() {
            DeviceConfig instance;
            // The read is done while the registry lock is held, and finally releases the lock even
            // if the lookup throws.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Object service = ServiceRegistry.INSTANCE
                        .getServices()
                        .get(DeviceConfig.class);
                // A missing entry and an entry of another type both end up null, so either case
                // surfaces as ServiceNotRegisteredException rather than a ClassCastException.
                if (!(service instanceof DeviceConfig)) {
                    service = null;
                }
                instance = (DeviceConfig) service;
            } finally {
                lock.unlock();
            }
            if (instance != null) {
                return instance;
            } else {
                String interfaceName = DeviceConfig.class.getName();
                throw new ServiceRegistry.ServiceNotRegisteredException(interfaceName);
            }
        }
    }

    final class ActionType {
    // Uses 0 as the timestamp when bit 0 of the mask marks the argument as defaulted.
    public static boolean acceptDefault(DeviceConfig paramAccept, long currentTimestamp, int mask, Object ignored) {
        // A non-null fourth argument is rejected before accept runs.
        if (ignored != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(""));
        } else {
            long finalTimestamp;
            // For example, mask 3 calls accept(0), while mask 2 leaves bit 0 clear and passes
            // currentTimestamp through unchanged.
            if ((mask & 1) != 0) {
                finalTimestamp = 0L;
            } else {
                finalTimestamp = currentTimestamp;
            }
            return paramAccept.accept(finalTimestamp);
        }
    }
}
}
