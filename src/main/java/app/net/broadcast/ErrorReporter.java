/*
 * Routes listener notifications, config lookups, event dispatch and asset reads through one shared
 * BundleSender, which forwards each call to the BroadcastSender singleton or, for assets, to
 * UpdateCleaner under the SDK asset root. The static helpers on ErrorReporter are thin
 * pass-throughs to that shared instance, so they act on whatever state those singletons hold.
 */
package app.net.broadcast;

import android.os.SystemClock;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import app.http.ConfigHolder;

import app.net.broadcast.BroadcastSender;
import app.core.loader.AppSdk;
import app.store2.UpdateCleaner;

public final class ErrorReporter {

    /**
     * Created once when the class loads and shared by the static helpers; the null argument picks
     * the ConfigHolder constructor, which behaves like the no-argument one.
     */
    public static final BundleSender sender = new BundleSender(null);

    public static final void notifyListener(MessageListener listener, String... args) {
        sender.notifyListener(listener, args);
    }

    public static final int getInt(String key, int fallback) {
        return sender.getInt(key, fallback);
    }

    public static final InputStream openAsset(String path) {
        return sender.openAsset(path);
    }

    public interface EventSink {
        void onEvent(String type, Map<String, String> payload);
    }

    public interface Callback {
        void onSuccess();
        void onFailure();
    }

    public interface MessageListener {
        void onMessage(String raw);
    }

    public static final class BundleSender {

        public BundleSender() {}

        // The marker argument is ignored; it only selects this constructor.
        public BundleSender(ConfigHolder marker) {
            this();
        }

        public void registerListener(Subscriber listener) {
            SystemClock.elapsedRealtime();
            BroadcastSender.INSTANCE.register(listener);
        }

        public void dispatchEvent(EventSink listener, String... args) {
            // A null sink returns before the clock read and the dispatch, so nothing reaches
            // BroadcastSender.
            if (listener == null) return;
            SystemClock.elapsedRealtime();
            BroadcastSender.INSTANCE.dispatch(listener, args);
        }

        public void notifyListener(MessageListener listener, String... args) {
            if (listener == null) return;
            BroadcastSender.INSTANCE.notifyListener(listener, args);
        }

        public String getString(String key, String fallback) {
            SystemClock.elapsedRealtime();
            return BroadcastSender.INSTANCE.lookup(key, fallback);
        }

        public String readString(String key, String fallback, String reserved) {
            SystemClock.elapsedRealtime();
            return BroadcastSender.INSTANCE.read(key, fallback, reserved);
        }

        public int getInt(String key, int fallback) {
            SystemClock.elapsedRealtime();
            return BroadcastSender.INSTANCE.lookupInt(key, fallback);
        }

        public long getLong(String key, long fallback) {
            SystemClock.elapsedRealtime();
            return BroadcastSender.INSTANCE.lookupLong(key, fallback);
        }

        public InputStream openAsset(String path) {
            // Resolves the given path against the asset root that AppSdk reports at call time.
            return UpdateCleaner.INSTANCE.open(AppSdk.getAssetRoot(), path);
        }

        public void publish(String... payload) {
            // Hands BroadcastSender a copy of the varargs array, so later writes to the caller's
            // array do not reach it; a null payload throws NullPointerException when
            // payload.length is read.
            BroadcastSender.INSTANCE.publish(Arrays.copyOf(payload, payload.length));
        }
    }
}
