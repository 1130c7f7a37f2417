package app.core.loader.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

/**
 * Install facts of the app's own package.
 */
public final class AppInfo {

    private AppInfo() {
    }

    /** When the app was last installed or updated; 0 if the package manager can't tell. */
    public static long lastUpdateTime(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.lastUpdateTime;
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getLastUpdateTime(Context context) {
        return lastUpdateTime(context);
    }

    public static long getFirstInstallTime(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Removes a downloaded package file (a plugin's APK once it is no longer needed). */
    public static boolean removeApk(Context context, File apkFile) {
        return apkFile != null && apkFile.delete();
    }
}
