/*
 * Sends analytics events through AppSdk.logEvent, either a caller's Bundle or a string map turned
 * into one event per entry. A guarded event goes out only when BucketChecker accepts the AppSdk
 * rollout seed with 1. logParams passes each chosen entry to ParamLogger, which puts the key and
 * value in a new Bundle and sends it guarded.
 */
package app.analytics.events.logging;

import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.core.loader.AppSdk;
import app.core.loader.util.BucketChecker;
import app.sdk.core.common.StringDecoder;

public class EventLogger {
    /**
     * These keys skip the cap's queue whenever the map holds more than 20 entries; isReservedKey
     * matches them by equals, so a null key is never reserved.
     */
    public static final String[] RESERVED_KEYS = {StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};

    public static boolean isReservedKey(String key) {
        for (String reserved : RESERVED_KEYS) {
            if (reserved.equals(key)) {
                return true;
            }
        }
        return false;
    }

    public static void logEvent(int eventId, Bundle bundle, boolean guarded) {
        // With guarded false the bucket check is short-circuited and never evaluated.
        if (!guarded || BucketChecker.isInBucket(AppSdk.getRolloutSeed(), 1)) {
            AppSdk.logEvent(StringDecoder.decode(""), eventId, bundle);
        }
    }

    // Logs at most 20 parameters; reserved keys are always included first.
    public static void logParams(Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            // Twenty or fewer entries are all sent in the map's own iteration order, reserved or
            // not.
            if (params.entrySet().size() <= 20) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    ParamLogger.log(entry.getKey(), entry.getValue());
                }
                return;
            }
            int savedSlots = 0;
            for (String key : RESERVED_KEYS) {
                if (params.containsKey(key)) {
                    ParamLogger.log(key, params.get(key));
                    savedSlots++;
                }
            }
            int remaining = 20 - savedSlots;
            List<String> keys = new LinkedList<>();
            for (Map.Entry<String, String> entry2 : params.entrySet()) {
                if (!isReservedKey(entry2.getKey())) {
                    keys.add(entry2.getKey());
                }
            }
            // Example: 25 entries with two reserved present give remaining 18 and a 23-key list;
            // 17 keys come off the front, then one of the 6 left is picked at random. More than 20
            // entries means the list always outlasts the loop.
            for (int i = 0; i < remaining; i++) {
                String key2;
                // The last slot goes to a randomly chosen remaining key.
                if (remaining - i < 2) {
                    int index = (int) (Math.random() * keys.size());
                    key2 = keys.get(index);
                    ParamLogger.log(key2, params.get(key2));
                    keys.remove(index);
                } else {
                    key2 = keys.get(0);
                    ParamLogger.log(key2, params.get(key2));
                    keys.remove(0);
                }
            }
        }
    }

    public static class ParamLogger {
        public static void log(String key, String value) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), key);
            bundle.putString(StringDecoder.decode(""), value);
            EventLogger.logEvent(84036725, bundle, true);
        }
    }

    public static class BundleLogger {
        public static void log(Bundle bundle) {
            EventLogger.logEvent(84037493, bundle, true);
        }
    }
}
