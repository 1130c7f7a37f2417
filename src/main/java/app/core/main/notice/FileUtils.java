package app.core.main.notice;

import android.app.Activity;
import android.util.SparseArray;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The pending queue of {@link AppScopes}: an action runs at once while the host activity is on screen
 * ({@link #isAttached}); otherwise it waits under its kind and key (a newer one replaces it) until the activity
 * is resumed again.
 */
public final class FileUtils implements LifecycleEventObserver {
    public final Activity activity;
    public final SparseArray<SparseArray<Function0<Unit>>> pending = new SparseArray<>();

    public FileUtils(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
    }

    public final boolean isAttached() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        if (activity instanceof LifecycleOwner) {
            return ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }
        return true;
    }

    public final void addPending(int kind, int key, Function0<Unit> action) {
        SparseArray<Function0<Unit>> actions = pending.get(kind);
        if (actions == null) {
            actions = new SparseArray<>();
            pending.put(kind, actions);
        }
        actions.put(key, action);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            pending.clear();
            owner.getLifecycle().removeObserver(this);
        }
    }

    public final void onResume() {
        for (int i = 0; i < pending.size(); i++) {
            SparseArray<Function0<Unit>> actions = pending.valueAt(i);
            for (int j = 0; j < actions.size(); j++) {
                actions.valueAt(j).invoke();
            }
        }
        pending.clear();
    }
}
