package app.cache.core.task;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A periodic report to the config server: started when enabled, not busy and its interval has passed
 * since the last run that reached the server (kept under its storage key); check does the report and
 * clears busy when it ends.
 */
public abstract class NetInfo {

    public static final String PREFS_NAME = "net_tasks";

    /** One run of the report: its key, and the result and retries it ended with. */
    public static final class NetTarget {
        public final String key;
        public volatile int result;
        public volatile int retries;

        public NetTarget(String key) {
            this.key = key;
        }
    }

    public final Context context;
    public volatile boolean busy;

    public NetInfo(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract String getStorageKey();

    public abstract long getIntervalMillis();

    /** The id the report is made for. */
    public abstract String getPreferredId();

    public abstract void check(NetTarget netTarget);

    public abstract boolean isEnabled();

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** True when no run reached the server yet, the clock went back or the interval has passed. */
    public boolean isDue() {
        long last = prefs().getLong(getStorageKey(), 0L);
        long elapsed = System.currentTimeMillis() - last;
        return last == 0L || elapsed < 0 || elapsed >= getIntervalMillis();
    }

    /** Runs the report if it is enabled, due and not busy; true when it was started. */
    public final boolean start() {
        if (busy || !isEnabled() || !isDue()) {
            return false;
        }
        busy = true;
        check(new NetTarget(getStorageKey()));
        return true;
    }

    /** Takes this period: keeps the time of this run, so the next waits its interval. */
    public void markBusy() {
        prefs().edit().putLong(getStorageKey(), System.currentTimeMillis()).apply();
    }
}
