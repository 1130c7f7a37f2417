package app.core.loader.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Whether the app holds a permission: PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static int checkPermission(Context context, String permission) {
        if (context == null || permission == null) {
            return PackageManager.PERMISSION_DENIED;
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int check(Context context, String permission) {
        return checkPermission(context, permission);
    }
}
