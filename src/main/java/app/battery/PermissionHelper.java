package app.battery;

import android.content.Context;

import app.sdk.permission.core.manager.PermissionManager;
import app.sdk.permission.core.manager.rules.RuleSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Static facade over PermissionManager. The enabled flag is only stored and read here; nothing in
 * this class checks it before acting.
 */
public class PermissionHelper {

    public static final String BATTERY_OPTIMIZATION_PERMISSION = "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS";
    public static final String SYSTEM_ALERT_WINDOW = "android:system_alert_window";
    public static final String BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    public static boolean enabled = true;

    /**
     * A null or empty list is a no-op. PermissionManager takes an ArrayList, so any other List is
     * copied first, while an ArrayList is passed on without a copy.
     */
    public static void requestPermissions(Context context, ActionItem actionItem, List<String> permission) {
        if (permission == null || permission.isEmpty()) {
            return;
        }
        if (!(permission instanceof ArrayList)) {
            PermissionManager.requestPermission(context, actionItem, new ArrayList<>(permission));
        } else {
            PermissionManager.requestPermission(context, actionItem, (ArrayList<String>) permission);
        }
    }

    public static JumpTarget getJumpTarget() {
        TaskChecker checker = PermissionManager.getTaskChecker(SYSTEM_ALERT_WINDOW);
        // only a rule selector carries its own jump target
        if (checker instanceof RuleSelector) {
            return ((RuleSelector) checker).jumpTarget;
        }
        // Reached when no checker is registered for SYSTEM_ALERT_WINDOW (null fails instanceof) or
        // it is some other checker type.
        return JumpTarget.TO_WINDOW_MANAGER;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionManager.checkPermissions(context, permissions);
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setDebug(boolean debug) {
        Item.setDebug(debug);
    }

    public static TaskChecker getTaskChecker(String permissionName) {
        return PermissionManager.getTaskChecker(permissionName);
    }

    /**
     * Registers a TaskChecker under permissionName, replacing nothing else.
     */
    public static void registerGuideActivity(String permissionName, TaskChecker checker) {
        PermissionManager.registerTaskChecker(permissionName, checker);
    }
}
