package app.sdk.core.setup.process;

import android.content.Context;

import app.util.core.process.EventBus;

/**
 * Whether a start piece skips this process: the SDK starts in the app's main process only.
 */
public final class ProcessChecker {
    public static final ProcessChecker INSTANCE = new ProcessChecker();

    private ProcessChecker() {
    }

    public boolean shouldSkipInit(Context context) {
        return !EventBus.isMainProcess();
    }
}
