/*
 * Records which activity owned each destroyed window, then uses that record to name the activity
 * involved in certain crashes. The constructor registers the instance for lifecycle callbacks, so
 * nothing is recorded for windows destroyed before construction. onActivityDestroyed fills a
 * bounded, access-ordered map from window token to simple class name. onCrash reacts only when the
 * exception's type name contains a decoded marker: it cuts a token out of the message, looks it up
 * in that map, then logs the name and stores it in the crash cache's memory store.
 */
package crash.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.crash.handler.CacheStore;
import app.crash.handler.CrashHandler;
import app.sdk.core.common.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityCrashTracker extends CrashHandler implements Application.ActivityLifecycleCallbacks {


    public Map<String, String> activityNames;

    public ActivityCrashTracker(Application application) {
        // Capacity 50: once a 51st distinct token is inserted, the least recently used token is
        // evicted.
        activityNames = createLruMap(50);
        application.registerActivityLifecycleCallbacks(this);
    }

    // Access-ordered map that drops the eldest entry once it holds more than maxSize entries.
    public static <K, V> Map<K, V> createLruMap(final int maxSize) {
        // Passing true selects access order, so the get() in onCrash also counts as use and moves
        // that entry away from eviction.
        return new LinkedHashMap<K, V>(maxSize * 10 / 7, 0.7f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Checked after every put; returning true removes exactly one eldest entry, so the
                // size never grows past maxSize.
                return this.size() > maxSize;
            }
        };
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // A missing window or a null token throws here and is swallowed below, so that
            // activity is simply not recorded.
            String windowToken = activity.getWindow().getAttributes().token.toString();
            String name = activity.getClass().getSimpleName();
            activityNames.put(windowToken, name);

        } catch (Throwable exp) {
            // ignore
        }
    }

    @Override
    public void onCrash(CacheStore cacheStore, Thread thread, Throwable ex) {
        if (ex.getClass().getSimpleName().contains(StringDecoder.decode(""))) {
            String message = ex.getMessage();
            // tagIndex is the position just past the start marker and endIndex is where the end
            // marker begins, so the substring between them is the window token.
            int tagIndex = message.indexOf(StringDecoder.decode("")) + StringDecoder.decode("").length();
            int endIndex = message.indexOf(StringDecoder.decode(""));
            if (tagIndex >= 0 && endIndex >= 0 && endIndex >= tagIndex) {
                String windowToken = message.substring(tagIndex, endIndex);
                // Null when the token was never recorded or has been evicted; the null is then
                // logged and stored as it is.
                String activityName = activityNames.get(windowToken);
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + activityName);
                CacheStore.MemoryStorage memoryStorage = cacheStore.getMemoryStore();
                memoryStorage.putStringValue(StringDecoder.decode(""), activityName);
            }
        }
    }


}
