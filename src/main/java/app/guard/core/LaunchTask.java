/*
 * Base for a startup task keyed by getKey, whose per-key settings come from launch_config.prop
 * through AppSdk. tryLaunch calls execute only after a configured delay, while launch calls
 * onFirstLaunch once per instance.
 */
package app.guard.core;

import android.content.Context;
import android.text.TextUtils;

import app.core.loader.AppSdk;
import app.core.loader.util.AppInfo;

public abstract class LaunchTask {
    public abstract String getKey();

    public boolean launched;

    public abstract void onFirstLaunch(Context context);

    public abstract void execute(Context context);

    public abstract Class<? extends LaunchTask>[] getDependencies();

    public final boolean isAutoLaunch() {
        String key = getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        // Reads the key followed by .auto; only the exact value "1" enables auto-launch, and an
        // empty key never does.
        return "1".equals(AppSdk.getConfigValueWithDefault("launch_config.prop", key + ".auto", "0"));
    }

    public final boolean isTimeToLaunch(Context context) {
        String key = getKey();
        long mills = 0;

        if (!TextUtils.isEmpty(key)) {
            String config = key + ".suppTimAftIns";
            try {
                mills = Long.parseLong(AppSdk.getConfigValueWithDefault("launch_config.prop", config, "0"));
            } catch (NumberFormatException ignore) {
            }
        }
        // the configured delay is in minutes
        if (mills > 0) {
            long installTime = AppInfo.lastUpdateTime(context);
            // Example: a value of 30 holds the task until 1,800,000 ms after the time
            // AppInfo.lastUpdateTime returns; a missing, zero, negative or unparsable value allows
            // it at once.
            if (System.currentTimeMillis() < mills * 60 * 1000 + installTime) {
                return false;
            }
        }
        return true;
    }

    public final void launch(Context context) {
        if (!launched) {
            onFirstLaunch(context);
        }
        launched = true;
    }

    public final void tryLaunch(Context context) {
        if (!isTimeToLaunch(context)) {
            return;
        }
        execute(context);
    }
}
