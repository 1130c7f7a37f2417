package core.main.shared.service;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activities that registered themselves, held weakly so that a finished one can go.
 */
public final class ActivityRegistry {
    public static final Companion Companion = new Companion();

    private static final ActivityRegistry INSTANCE = new ActivityRegistry();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public synchronized void register(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public synchronized List<Activity> getActivities() {
        List<Activity> live = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) live.add(activity);
        }
        return live;
    }

    public static final class Companion {
        public ActivityRegistry getInstance() {
            return INSTANCE;
        }
    }
}
