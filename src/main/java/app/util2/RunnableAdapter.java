package app.util2;

import bolts.Continuation;
import bolts.Task;

/**
 * Lets one Runnable act both as a plain Runnable and as a completion callback. The task result is
 * ignored and null is returned.
 */
public class RunnableAdapter implements Continuation<Void, Object>, Runnable {
    public final Runnable runnable;

    public RunnableAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public Object then(Task<Void> source) {
        runnable.run();
        return null;
    }
}
