/*
 * Declares a single operation that reports a named event with a payload string in a given Context,
 * and resolves the registered implementation through INSTANCE.getInstance(). The lookup runs under
 * the shared registry lock and gives either a matching reporter or a
 * ServiceNotRegisteredException, never null.
 */
package contracts;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;

public interface EventReporter {
    void report(Context context, String event, String payload);
    ActionItem INSTANCE = ActionItem.INSTANCE;
    final class ActionItem {
        public static final ActionItem INSTANCE;
        static {
            INSTANCE = new ActionItem();
        }

        public final EventReporter getInstance() {
            EventReporter instance;
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Object service = ServiceRegistry.INSTANCE
                        .getServices()
                        .get(EventReporter.class);
                // Entries that are not an EventReporter are dropped here, so the later null check
                // covers them too.
                if (!(service instanceof EventReporter)) {
                    service = null;
                }
                instance = (EventReporter) service;
            } finally {
                lock.unlock();
            }
            if (instance != null) {
                return instance;
            } else {
                String interfaceName = EventReporter.class.getName();
                throw new ServiceRegistry.ServiceNotRegisteredException(interfaceName);
            }
        }
    }
}
