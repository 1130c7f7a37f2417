/*
 * Routes results to callbacks that are registered by request key in a shared concurrent map.
 */
package app.env;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.tracking.device.ErrorReporter;

public final class ResultDispatcher {

    public static final Map<String, ResultCallback> callbacks = new ConcurrentHashMap<>();

    public static void dispatch(String requestKey, int resultCode, String message, Bundle bundle) {
        // Removing the callback before invoking it means each one fires at most once, and an
        // unknown key is ignored.
        ResultCallback cb = callbacks.remove(requestKey);
        if (cb != null) {
            try {
                cb.onResult(resultCode, message, bundle);
            } catch (Throwable t) {
                // A failure inside the callback is reported and not rethrown to the caller of
                // dispatch.
                ErrorReporter.level3(t);
            }
        }
    }

    public interface ResultCallback {
        void onResult(int resultCode, String message, Bundle bundle);
    }
}
