package app.cache.task;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A periodic cloud task: it runs when started if it can run now (refresh), is not running and its
 * period (timeout) has passed since its last finished run, kept under its tag. The run itself
 * (setListener) clears running when it ends and calls finish once it did its work.
 */
public abstract class BackgroundTask {

    public static final String PREFS_NAME = "background_tasks";

    /** Told when a run finished its work. */
    public interface Callback {
        void onFinished(BackgroundTask task);
    }

    public final Context context;
    public volatile boolean running;
    private Callback callback;

    public BackgroundTask(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract String tag();

    public abstract long timeout();

    public abstract void setListener(Callback listener);

    public abstract boolean refresh();

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** True when no run finished yet, the clock went back or the period has passed. */
    public boolean isDue() {
        long last = prefs().getLong(tag(), 0L);
        long elapsed = System.currentTimeMillis() - last;
        return last == 0L || elapsed < 0 || elapsed >= timeout();
    }

    /** Runs the task if it is due, can run and is not running; true when it was run. */
    public final boolean start(Callback listener) {
        if (running || !isDue() || !refresh()) {
            return false;
        }
        running = true;
        callback = listener;
        setListener(listener);
        return true;
    }

    /** Keeps the time of this finished run and tells the callback. */
    public void finish() {
        prefs().edit().putLong(tag(), System.currentTimeMillis()).apply();
        Callback listener = callback;
        if (listener != null) {
            listener.onFinished(this);
        }
    }
}
