package app.storage;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package checks of the rule scans: whether a package is one of the system's own (the pseudo
 * packages that stand for system junk, StorageSizeHelper.getSystemJunkPackages) and whether it is
 * installed.
 */
public final class MetaRecord {
    public static boolean isSystemApp(String pkg) {
        return StorageSizeHelper.getSystemJunkPackages().contains(pkg);
    }

    public static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
