package app.service.provider;

import com.google.common.collect.Iterables;

import java.util.ServiceLoader;
import java.util.concurrent.locks.ReentrantLock;

import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u987u9cd_2;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9a8u9beu9a6.u995u995u9cdu9b0u987u9c1u9a1_2;

import app.sdk.core.common.StringDecoder;

public interface ServiceProvider {

    ServiceProviderHolder INSTANCE = ServiceProviderHolder.INSTANCE;

    boolean isAvailable();

    boolean get();

    final class ServiceProviderHolder {

        public static final ServiceProviderHolder INSTANCE = new ServiceProviderHolder();
        public static final ReentrantLock LOCK = new ReentrantLock();
        public static volatile ServiceProvider provider;

        /**
         * Lazily loads the single registered implementation through ServiceLoader.
         * Returns null when none is registered and throws when more than one is.
         */
        public final ServiceProvider get() {
            if (provider == null) {
                LOCK.lock();
                try {
                    if (provider == null) {
                        ServiceLoader<ServiceProvider> loader =
                                ServiceLoader.load(ServiceProvider.class);

                        int count = Iterables.size(loader);
                        switch (count) {
                            case 0:
                                provider = null;
                                break;
                            case 1:
                                provider = (ServiceProvider) u995u995u9cdu9b0u987u9c1u9a1_2.রি(loader);
                                break;
                            default:
                                throw new u987u9cd_2(
                                        StringDecoder.decode("") + count
                                                + StringDecoder.decode("")
                                                + ServiceProvider.class + ".");
                        }
                    }
                } finally {
                    LOCK.unlock();
                }
            }
            return provider;
        }
    }
}
