/*
 * Checks and requests this app's exemption from battery optimization. shouldCheck opens the
 * per-app request screen, falls back to the general settings list, and records that fallback in
 * jumpTarget, which getTarget returns.
 */
package app.battery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import app.core.loader.AppSdk;

public final class PowerJumpStrategy extends TaskChecker {

    /**
     * Changed only when shouldCheck takes the fallback path.
     */
    public JumpTarget jumpTarget = JumpTarget.TO_PERMISSION_INFO;

    /**
     * Looked up at construction, so AppSdk must already hold the application.
     */
    public PowerManager powerManager = (PowerManager) AppSdk.getApplication()
            .getSystemService(Context.POWER_SERVICE);

    public final JumpTarget getTarget() {
        return jumpTarget;
    }

    @Override
    public final boolean isGranted(Context context, String outReasons) {
        // Below API 23 the exemption is treated as granted; outReasons is unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return true;
    }

    @Override
    public final boolean shouldCheck(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                .setData(Uri.parse("package:" + activity.getPackageName()));
        // If this launch fails, the same intent is reused with the list action and no data.
        try {
            activity.startActivity(intent);
        } catch (Exception exception) {
            // Fall back to the general battery optimization settings screen
            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).setData(null);
            try {
                activity.startActivity(intent);
                // The user reached the general list, not the per-app dialog.
                jumpTarget = JumpTarget.TO_WINDOW_MANAGER;
                return true;
            } catch (Exception e) {
                EventLogger.logEventWithType("jump_power_strategy_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            }
            return false;
        }

        // Reached when the per-app dialog started; jumpTarget keeps its earlier value.
        return true;
    }

    @Override
    public final boolean isSkipped() {
        return false;
    }
}
