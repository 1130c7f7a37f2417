/*
 * Builds analytics bundles for network and cache events, tagging each with an action code and a
 * connectivity flag, and funnels them through send, which applies optional bucket sampling before
 * reporting under a single tag. The sampling switch is looked up once and cached in shared static
 * state; logRawBundle bypasses sampling but reports only while connected.
 */
package app.store2;

import android.os.Bundle;
import app.cache.network.ConnectivityState;
import app.cache.task.ConnectivityHelper;
import app.cache.network.task.NetworkTask.NetworkEvent;
import app.core.loader.AppSdk;
import app.core.loader.util.BucketChecker;
import app.core.loader.util.NibbleCodec;

public final class EventLogger {
    public static final String TAG = NibbleCodec.decode(new byte[] {52, -58, -10, 87, 70});
    public static final EventLogger INSTANCE = new EventLogger();

    /**
     * -1 means not yet looked up; any other value is the cached result of the lookup.
     */
    public static int cachedFlag = -1;

    /**
     * The lookup runs on first use and its result is reused; if it returns -1, the cache stays
     * unset and the lookup repeats on the next call.
     */
    public static boolean isEnabled() {
        if (cachedFlag == -1) {
            cachedFlag = ConnectivityHelper.lookup("laxh5jG", 1);
        }
        return cachedFlag == 1;
    }

    /**
     * Returns "1" when the event's state is connected and "0" otherwise; a null event or state
     * fails here.
     */
    public static String toFlag(NetworkEvent event) {
        return event.state.connected ? "1" : "0";
    }

    /**
     * Events are dropped only when sampling is requested, the switch is on and the bucket check
     * fails; with sampling off or not requested, every bundle is reported.
     */
    public static void send(Bundle bundle, boolean requiresSampling) {
        if (requiresSampling && isEnabled()) {
            if (!BucketChecker.isInBucket(AppSdk.getBucketKey(), 1)) {
                return;
            }
        }
        AppSdk.reportEvent(TAG, 84045941, bundle);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Reports under a different event id than send and skips sampling, but silently drops the
     * bundle when there is no current state or it is disconnected.
     */
    public static void logRawBundle(Bundle bundle) {
        ConnectivityState state = ConnectivityHelper.currentState();
        if (state != null && state.isConnected()) {
            AppSdk.reportEvent(TAG, 67247477, bundle);
        }
    }

    public static void logAttempt(NetworkEvent event, String name, int total, int installed) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "AR");
        bundle.putString("source_s", toFlag(event));
        if (name != null) {
            bundle.putString("name_s", name);
        }
        bundle.putInt("count_l", total);
        bundle.putInt("number_l", installed);
        send(bundle, true);
    }

    public static void logFetchQueued(NetworkEvent event, int count) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "FQ");
        bundle.putString("source_s", toFlag(event));
        bundle.putInt("count_l", count);
        send(bundle, true);
    }

    public static void logFetchResult(NetworkEvent event, int ready) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "FR");
        bundle.putString("source_s", toFlag(event));
        bundle.putInt("count_l", ready);
        send(bundle, true);
    }

    /**
     * record and entry are dereferenced unconditionally, so both must be non-null.
     */
    public static void logAttributeUpdate(NetworkEvent event, long updateTime, ModuleRecord record,
            CacheEntry entry) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "AU");
        bundle.putString("source_s", toFlag(event));
        bundle.putString("name_s", record.getModuleName());
        bundle.putString("key_s", entry.key);
        bundle.putString("value_s", entry.value);
        bundle.putLong("publish_time_l", record.getUpdatedAt());
        // Latency is receive time minus publish time, e.g. updatedAt 1000 and updateTime 1500 give
        // 500; an updatedAt of 0 yields 0 rather than the raw updateTime.
        bundle.putLong("receive_time_cost_l", record.getUpdatedAt() != 0 ? updateTime - record.getUpdatedAt() : 0);
        send(bundle, true);
    }

    public static void logFileEvent(String name, String key, long duration, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "FN");
        bundle.putString("name_s", name);
        bundle.putInt("number_l", index);
        bundle.putString("id_s", key);
        bundle.putLong("duration_l", duration);
        send(bundle, true);
    }

    /**
     * Unlike the other loggers, source_s carries the caller's type string instead of a
     * connectivity flag.
     */
    public static void logBatch(int count, String type, String metadata) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "NB");
        bundle.putString("source_s", type);
        bundle.putString("name_s", metadata);
        bundle.putInt("count_l", count);
        send(bundle, true);
    }

    public static void logBatchFetchResult(NetworkEvent event, int n) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "BFR");
        bundle.putString("source_s", toFlag(event));
        bundle.putInt("count_l", n);
        send(bundle, true);
    }

    public static void logAcquire(NetworkEvent event, int paying, int publish_time) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "ACR");
        bundle.putString("source_s", toFlag(event));
        bundle.putInt("count_l", paying);
        // number_l records whether the SDK reports itself ready at the moment of logging, as 1 or
        // 0.
        bundle.putInt("number_l", AppSdk.isReady() ? 1 : 0);
        bundle.putInt("publish_time_l", publish_time);
        // ACR is special, it's sent every time
        // It should not go through the normal conditioning checks
        send(bundle, false);
    }
}
