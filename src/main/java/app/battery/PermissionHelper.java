package app.battery;

import android.app.Activity;
import android.content.Context;

import app.overlay.permission.base.rom.oem.ApkUtils;
import app.sdk.config2.SdkManager;

import java.util.List;

/**
 * Static facade over SdkManager. The enabled flag is only stored and read here; nothing in
 * this class checks it before acting.
 */
public class PermissionHelper {

    public static final String BATTERY_OPTIMIZATION_PERMISSION = "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS";
    public static final String SYSTEM_ALERT_WINDOW = "android:system_alert_window";
    public static final String BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    public static boolean enabled = true;

    /**
     * A null or empty list is a no-op. SdkManager asks from the activity and tells the chain.
     */
    public static void requestPermissions(Context context, CallbackChain actionItem, List<String> permission) {
        if (permission == null || permission.isEmpty()) {
            return;
        }
        SdkManager.requestPermissions((Activity) context, actionItem, permission.toArray(new String[0]));
    }

    public static JumpTarget getJumpTarget() {
        TaskChecker checker = SdkManager.createAction(SYSTEM_ALERT_WINDOW);
        // only a maker's overlay checker carries its own jump target
        if (checker instanceof ApkUtils) {
            return ((ApkUtils) checker).jumpTarget;
        }
        // Reached when no checker is registered for SYSTEM_ALERT_WINDOW (null fails instanceof) or
        // it is some other checker type.
        return JumpTarget.TO_WINDOW_MANAGER;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return SdkManager.hasPermissions(context, permissions);
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setDebug(boolean debug) {
        SdkManager.getConfig().options.setDebug(debug);
    }

    public static TaskChecker getTaskChecker(String permissionName) {
        return SdkManager.createAction(permissionName);
    }

    /**
     * Registers a TaskChecker under permissionName, replacing nothing else.
     */
    public static void registerGuideActivity(String permissionName, TaskChecker checker) {
        SdkManager.register(permissionName, checker);
    }
}
