package app.sdk.core.data;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;

/**
 * The host's answers that the SDK's start pieces ask for (its app id and client info), as the service the host
 * registers; asking before one is registered throws, as the other service accessors do.
 */
public final class ActionType {
    public static final ActionType INSTANCE = new ActionType();

    public interface Provider {
        String getAppId(Context context);

        String getClientInfo(Context context);
    }

    private ActionType() {
    }

    public Provider getInstance() {
        Lock lock = ServiceRegistry.INSTANCE.getLock();
        lock.lock();
        Object service;
        try {
            service = ServiceRegistry.INSTANCE.getServices().get(Provider.class);
        } finally {
            lock.unlock();
        }
        if (!(service instanceof Provider)) {
            throw new ServiceRegistry.ServiceNotRegisteredException(Provider.class.getName());
        }
        return (Provider) service;
    }
}
