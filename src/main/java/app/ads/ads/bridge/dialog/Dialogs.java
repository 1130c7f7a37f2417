package app.ads.ads.bridge.dialog;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The popup action of the dialog service: showDialog runs the caller's dialog action on the page's UI
 * thread (if the page is still there) and remembers the page; isShowing tells whether that page is
 * still open.
 */
public final class Dialogs {
    public static final Dialogs INSTANCE = new Dialogs();

    private WeakReference<Activity> current = new WeakReference<>(null);

    private Dialogs() {
    }

    public boolean isShowing(Context context) {
        Activity activity = current.get();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public void showDialog(final Activity activity, final Function0<Unit> action) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        current = new WeakReference<>(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                action.invoke();
            }
        });
    }
}
