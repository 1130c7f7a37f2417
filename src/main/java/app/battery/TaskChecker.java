/*
 * Measures whether shouldCheck adds activities to the current task by counting the task's
 * activities before and after it. The answer is stored per action through PrefsHelper, so the
 * measurement happens once per action; later calls reuse the stored flag and only call
 * shouldCheck.
 */
package app.battery;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

import app.core.loader.AppSdk;

public abstract class TaskChecker {

    public abstract boolean isSkipped();

    public abstract boolean isGranted(Context context, String action);

    public abstract boolean shouldCheck(Activity activity);

    public final boolean checkTask(Activity activity, String action) {
        if (PrefsHelper.hasTask(activity, action)) {
            increased = PrefsHelper.getTaskFlag(activity, action);
            return shouldCheck(activity);
        }

        // first check
        if (activityManager == null) {
            // Fetched lazily from the application context; until it is set, getTaskCount returns
            // 0.
            activityManager = (ActivityManager) AppSdk.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        }

        int beforeSize = getTaskCount();

        boolean shouldCheck = shouldCheck(activity);
        int afterSize = getTaskCount();

        // delay check
        if (beforeSize == afterSize) {
            try {
                Thread.sleep(500);
            } catch (Exception ignore) {
            }
            afterSize = getTaskCount();
        }
        // Example: 1 activity before and 2 after gives true; equal counts, or a count of 0 from a
        // failed query, give false.
        increased = afterSize > beforeSize;

        // save first
        PrefsHelper.setTaskState(activity, action, increased);
        return shouldCheck;
    }

    public final int getTaskCount() {
        if (activityManager == null) {
            return 0;
        }
        // From Android M the first app task's count is used; if that yields nothing, or on older
        // versions, getRunningTasks(1) is tried, and a failure there is logged and 0 returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android M
            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            if (tasks != null && tasks.size() > 0 && tasks.get(0) != null) {
                if (tasks.get(0).getTaskInfo() != null) {
                    return tasks.get(0).getTaskInfo().numActivities;
                }
            }
        }
        try {
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (tasks != null && tasks.size() > 0 && tasks.get(0) != null) {
                return tasks.get(0).numActivities;
            }
        } catch (Exception ex) {
            EventLogger.logEventWithType(EventLogger.EVT_CHECK_ACTIVITY_TASK_ERROR, Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
        return 0;
    }

    public boolean isTaskIncreased() {
        return increased;
    }

    public boolean increased = false;

    public ActivityManager activityManager;
}
