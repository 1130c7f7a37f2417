/*
 * Declares a contract for opening URLs, reporting status, support, enabled state and version code,
 * building settings and home Intents, and showing dialogs. A Factory singleton looks the
 * implementation up in the shared ServiceRegistry while holding its lock.
 * Defaults.showDialog$default lets callers omit the last three dialog arguments by passing a bit
 * mask, then forwards the call to the given instance's showDialog.
 */
package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import privacy.attribution.ServiceRegistry;
import app.sdk.core.common.StringDecoder;

import java.util.concurrent.locks.Lock;

public interface Navigator {
    Factory FACTORY = Factory.INSTANCE;

    void openUrl(Activity activity, String title, String url);

    int getStatus();

    boolean isSupported();

    boolean isEnabled();

    Intent getSettingsIntent(Context context);

    Intent getHomeIntent(Context context);

    void showDialog(Context context, String title, String message, int status, boolean showImmediately, boolean blockingState);

    int getVersionCode();

    // Default-argument bridge: mask bits 8, 0x10 and 0x20 select defaults for the last three arguments.
    public static final class Defaults {

        public static void showDialog$default(Navigator navigator, Context context, String title,
                String message, int status, boolean showImmediately, boolean blockingState, int mask, Object unused) {
            // A non-null trailing argument is rejected with UnsupportedOperationException, so
            // callers must pass null.
            if (unused != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // Example: mask 0x18 forwards status 0 and showImmediately false but keeps the
            // caller's blockingState; bits other than 8, 0x10 and 0x20 have no effect here.
            navigator.showDialog(context, title, message, (mask & 8) != 0 ? 0 : status,
                    (mask & 0x10) != 0 ? false : showImmediately, (mask & 0x20) != 0 ? false : blockingState);
        }
    }

    public final class Factory {
        public static final Factory INSTANCE = new Factory();

        // Looks up the registered implementation; fails if none was registered.
        public final Navigator get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();

            Navigator navigator;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(Navigator.class);
                navigator = service instanceof Navigator ? (Navigator) service : null;
            } finally {
                lock.unlock();
            }

            if (navigator == null) {
                String iface = Navigator.class.getName();
                throw new ServiceRegistry.ServiceNotRegisteredException(iface);
            }
            return navigator;
        }
    }
}
