package app.core.loader.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Whether this app holds a permission; a failing check counts as denied.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static int checkPermission(Context context, String permission) {
        if (context == null || permission == null || permission.length() == 0) {
            return PackageManager.PERMISSION_DENIED;
        }
        try {
            return context.checkPermission(permission, Process.myPid(), Process.myUid());
        } catch (Throwable e) {
            return PackageManager.PERMISSION_DENIED;
        }
    }

    public static int check(Context context, String permission) {
        return checkPermission(context, permission);
    }
}
