/*
 * Declares a contract that hands out ActionItem wrappers around long, int and string settings
 * values, with the int and string items selected by key. A Factory singleton resolves the
 * implementation from the shared ServiceRegistry under the registry lock and throws
 * ServiceNotRegisteredException, carrying the interface name, when nothing suitable is registered.
 * The Defaults helpers let callers leave out the key: when bit 0 of the mask is set, they
 * substitute a decoded default key before forwarding.
 */
package contracts;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;
import app.sdk.core.common.StringDecoder;
import app.settings.values.IntValue;
import app.settings.values.LongValue;
import app.settings.values.ActionItem;
import app.settings.values.StringValue;

public interface ResourceProvider {
    Factory FACTORY = Factory.INSTANCE;

    ActionItem<LongValue> longSetting();

    ActionItem<IntValue> intSetting(String key);

    ActionItem<IntValue> intValue(String key);

    ActionItem<StringValue> stringValue(String key);

    public final class Factory {
        public static final Factory INSTANCE = new Factory();

        // Looks up the registered implementation; fails if none was registered.
        public final ResourceProvider get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();

            ResourceProvider provider;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(ResourceProvider.class);
                // A registered object that does not implement ResourceProvider is treated the same
                // as no registration.
                provider = service instanceof ResourceProvider ? (ResourceProvider) service : null;
            } finally {
                lock.unlock();
            }

            if (provider == null) {
                String iface = ResourceProvider.class.getName();
                throw new ServiceRegistry.ServiceNotRegisteredException(iface);
            }
            return provider;
        }
    }

    // Default-argument bridges: bit 0 of the mask selects the default key.
    public final class Defaults {

        public static ActionItem stringValue$default(ResourceProvider provider, String key, int mask, Object unused) {
            // As in the other bridges, a non-null trailing argument is rejected rather than
            // ignored.
            if (unused != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // Example: mask 1 or 3 discards the key argument and passes the decoded default; mask
            // 0 or 2 passes the caller's key through unchanged.
            return provider.stringValue((mask & 1) != 0 ? StringDecoder.decode("") : key);
        }

        public static ActionItem intValue$default(ResourceProvider provider, String key, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            return provider.intValue((mask & 1) != 0 ? StringDecoder.decode("") : key);
        }

        public static ActionItem intSetting$default(ResourceProvider provider, String key, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // Uses the same bit-0 rule as intValue$default; only the forwarded method differs.
            return provider.intSetting((mask & 1) != 0 ? StringDecoder.decode("") : key);
        }
    }
}
