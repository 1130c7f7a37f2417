package app.util2;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds the context weakly so a pending run does not keep it alive. onRun is skipped once the
 * context is cleared or fails ContextUtils.isValid.
 */
public abstract class ContextRunnable implements Runnable {
    public final WeakReference<Context> contextRef;

    public ContextRunnable(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final void run() {
        Context context = contextRef.get();
        if (!ContextUtils.isValid(context)) {
            return;
        }
        onRun(context);
    }

    public abstract void onRun(Context context);
}
