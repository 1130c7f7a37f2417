package app.overlay.permission.base.rom.oem;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import app.battery.JumpTarget;
import app.battery.PermissionHelper;
import app.battery.SettingsHelper;
import app.battery.TaskChecker;

/**
 * The overlay (floating window) permission on one phone maker's system: whether it is held, and
 * which screen grants it. Registered with SdkManager under the overlay permission, it is the checker
 * whose jump target the guides read (PermissionHelper.getJumpTarget).
 */
public abstract class ApkUtils extends TaskChecker {

    /** The screen the last jump sent the user to. */
    public JumpTarget jumpTarget = JumpTarget.TO_PERMISSION_INFO;

    public abstract boolean jumpToPermission(Activity activity);

    public abstract boolean hasPermission(Context context);

    /**
     * Whether app ops allow this app to draw over other apps (the check before Settings.canDrawOverlays).
     */
    public static boolean running(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        return appOps.checkOpNoThrow(PermissionHelper.SYSTEM_ALERT_WINDOW, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * None of the maker's screens could be opened: the app's settings screen is opened instead.
     */
    public void fallbackJump(Activity activity, Intent failed) {
        jumpTarget = JumpTarget.TO_SETTING;
        SettingsHelper.openAppSettings(activity);
    }

    @Override
    public boolean isSkipped() {
        return false;
    }

    @Override
    public boolean isGranted(Context context, String action) {
        return hasPermission(context);
    }

    @Override
    public boolean shouldCheck(Activity activity) {
        return jumpToPermission(activity);
    }
}
