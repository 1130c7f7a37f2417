package app.fileopener;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for one-time initializers.
 * Runs onCreate at most once.
 * Subclass just defines startup to run.
 */
public abstract class BaseInitializer {


    public final AtomicBoolean initialized
            = new AtomicBoolean(
            false);
    public final Object lock = new Object();

    public final void initialize(Application bundleSender) {
        synchronized (lock) {
            if (initialized.get()) return;
            initialized.compareAndSet(false, true);
        }

        // Catch crash in onCreate, don't let it bubble out.
        try {
            onCreate(bundleSender);
        } catch (Throwable actionItemId) {

        }
    }

    public abstract void onCreate(Application bundleSender);
}
