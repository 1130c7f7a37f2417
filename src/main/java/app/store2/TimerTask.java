/*
 * Periodic task that, when the SDK is enabled and the device is connected, loads an Integer result
 * through a ConfigHolder built from a DeviceInfoReport and an EventBatchHandler, then logs it
 * through EventLogger. A valid result also calls execute on the same task again. The interval
 * comes from UpdatePrefs and defaults to 600000 ms, which is 10 minutes. The inherited running
 * flag is cleared when the device is offline and after every callback outcome, but handle leaves
 * it unchanged when the SDK is disabled.
 */
package app.store2;

import android.content.Context;
import android.text.TextUtils;

import app.cache.loader.TaskInfo;
import app.cache.loader.task.BaseTask;
import app.cache.task.ConnectivityHelper;
import app.core.loader.AppSdk;
import app.http.ConfigHolder;
import app.http.Result;
import app.http.ResultCallback;

public final class TimerTask extends BaseTask {

    public final String key = "bflst";

    public TimerTask(final Context context) {
        super(context);
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final long getIntervalMillis() {
        return UpdatePrefs.getLong(getContext(), "bfsit", 600000L);
    }

    @Override
    public final String getConfigValue() {
        // The PropertyConfig value takes priority, then the current task name from
        // ConnectivityHelper; when neither is non-empty the result is "", never null.
        String value = PropertyConfig.getString("wHeyde7", null);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        final TaskInfo task = ConnectivityHelper.getTask();
        if (task != null) {
            value = task.getTaskName();
            return TextUtils.isEmpty(value) ? "" : value;
        }
        return "";
    }

    @Override
    public final void handle(final BaseTask.Job task) {
        if (!AppSdk.isEnabled()) return;

        if (!ConnectivityHelper.isConnected()) {
            running = false;
            return;
        }

        final Context context = getContext();
        final DeviceInfoReport report = new DeviceInfoReport(context, this, task);
        final EventBatchHandler batch = new EventBatchHandler(context, task);

        final ConfigHolder<Integer> holder = new ConfigHolder<>(context, report, batch);

        holder.load(new ResultCallback<Integer>() {

            @Override
            public final void onSuccess(final Result<Integer> result) {
                // Only code 0 with a non-negative value counts as success; for example, code 0
                // with value 5 logs 5, while code 0 with value -2 logs -1 through fallback.
                if (result.code == 0 && result.value >= 0) {
                    EventLogger.logUpdate(task, result.value);
                    // flush calls execute before finish below clears running, so the next run
                    // starts while this one is still marked running.
                    flush(TimerTask.this);
                } else {
                    fallback();
                }
                finish(TimerTask.this);
            }

            @Override
            public final void onError(final Exception e) {
                fallback();
                finish(TimerTask.this);
            }

            public final void fallback() {
                // -1 is logged both for errors and for rejected results, so the two cases look the
                // same in the log.
                EventLogger.logUpdate(task, -1);
            }
        });
    }

    @Override
    public final boolean isReady() {
        // Readiness depends only on connectivity, not on whether the SDK is enabled.
        return ConnectivityHelper.isConnected();
    }

    public static void flush(final TimerTask task) {
        task.execute();
    }

    public static void finish(final TimerTask task) {
        task.running = false;
    }
}
