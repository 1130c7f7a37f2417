package app.util2;

import android.os.Looper;

import java.util.concurrent.Callable;

import bolts.Task;

public class ThreadUtils {
    /**
     * On the main thread the task runs inline and any exception it throws is swallowed; from other
     * threads it is posted to the main executor.
     */
    public static void runOnMainThread(final Callable task) {
        if (isMainThread()) {
            try {
                task.call();
            } catch (Exception ignored) {
            }
        } else {
            Task.call(task, Task.UI_THREAD_EXECUTOR);
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
