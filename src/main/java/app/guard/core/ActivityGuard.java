/*
 * Gates app startup on a GuardCallback: registered LaunchTasks run in dependency order, and while
 * the callback disallows, each newly created activity outside its whitelist is reported and
 * finished. init must follow setCallback and runs once; it starts the registered tasks, installs
 * the lifecycle hook and schedules a later launch pass. startTasks, also once only, runs the
 * deferred tasks and then calls onTasksFinished. All state lives in static collections shared by
 * these calls.
 */
package app.guard.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import bolts.Continuation;
import bolts.Task;

/**
 * Application Guard, determinate whether the app can go to the next step according to each Task.
 */
public class ActivityGuard {

    public interface GuardCallback {
        boolean isAllowed();

        void onGuardBlock(Context context);

        /**
         * Must not return null, because the whitelist is iterated for every activity created while
         * not allowed.
         */
        Class<? extends Activity>[] getWhitelist();

        void onTasksFinished();
    }

    public static final LinkedList<LaunchTask> tasks = new LinkedList<>();
    /**
     * Keyed by class, so a second instance of a class already completed is skipped by startTask.
     */
    public static final HashSet<Class<? extends LaunchTask>> completedTasks = new HashSet<>();
    /**
     * Tasks in this set do not run while isAllowed is false unless their config marks them
     * auto-launch.
     */
    public static final HashSet<LaunchTask> deferredTasks = new HashSet<>();
    /**
     * Maps a task class to the classes to retry once it completes; a task blocked by a missing
     * dependency runs again only through this map or a later startTask call.
     */
    public static final HashMap<Class<? extends LaunchTask>, HashSet<Class<? extends LaunchTask>>> dependencies = new HashMap<>();

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean tasksStarted = new AtomicBoolean(false);

    public static void init(final Application app) {
        if (callback == null) {
            throw new IllegalStateException("sCallback is null");
        }
        if (initialized.compareAndSet(false, true)) {
            // 1. run the registered tasks
            for (LaunchTask task : tasks) {
                // Tasks run in list order, so a task listed before its dependency is skipped here
                // and must be reached through the dependencies map.
                startTask(app, task);
            }

            // 2. while not allowed, finish every activity that is not whitelisted
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    if (!callback.isAllowed()) {
                        // Matching is by exact class, so a subclass of a whitelisted activity is
                        // still finished.
                        if (isExcluded(activity)) {
                            return;
                        }
                        callback.onGuardBlock(activity);
                        activity.finish();
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }

                public final boolean isExcluded(Activity activity) {
                    Class[] whitelist = callback.getWhitelist();
                    for (Class alpha : whitelist) {
                        if (alpha == activity.getClass()) {
                            return true;
                        }
                    }
                    return false;
                }
            });

            // 3. delay
            Task.delay(2 * 60 * 1000).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) {
                    if (task.isCancelled()) {
                        return null;
                    }
                    if (callback.isAllowed()) {
                        Application application = app;
                        for (LaunchTask eachTask : tasks) {
                            eachTask.launch(application);
                        }
                    }
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR);
        }
    }

    public static void startTask(Context context, LaunchTask task) {
        if (completedTasks.contains(task.getClass())) {
            return;
        }
        if (deferredTasks.contains(task) && !callback.isAllowed()) {
            if (task.isAutoLaunch()) {
                // auto launch, run anyway
            } else {
                return;
            }
        }

        // has dependencies?
        Class<? extends LaunchTask>[] deps = task.getDependencies();
        if (deps != null) {
            for (Class<? extends LaunchTask> dep : deps) {
                if (!completedTasks.contains(dep)) {
                    return;
                }
            }
        }

        // run task
        task.tryLaunch(context);
        // Recorded whether or not tryLaunch reached execute, so dependents below are tried either
        // way.
        completedTasks.add(task.getClass());

        // start dependent tasks
        HashSet<Class<? extends LaunchTask>> set = dependencies.get(task.getClass());
        if (set != null) {
            for (Class<? extends LaunchTask> taskClass : set) {
                // Dependents are started only when this runs on the main thread; from any other
                // thread they are skipped.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    // not main
                    continue;
                }
                for (LaunchTask maybe : tasks) {
                    // Only the first registered instance of the class is started.
                    if (maybe.getClass() == taskClass) {
                        startTask(context, maybe);
                        break;
                    }
                }
            }
        }
    }

    public static void startTasks(final Context context) {
        if (!tasksStarted.compareAndSet(false, true)) {
            return;
        }
        // HashSet order is unspecified, so deferred tasks may run in any order; one whose
        // dependency has not completed is skipped.
        for (final LaunchTask task : deferredTasks) {
            startTask(context, task);
        }
        callback.onTasksFinished();
    }

    public static GuardCallback callback;

    public static void setCallback(GuardCallback guardCallback) {
        callback = guardCallback;
    }
}
