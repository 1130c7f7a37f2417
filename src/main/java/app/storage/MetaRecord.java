package app.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * What the package manager says about a package the scans meet: whether it is installed (an APK
 * item's installed flag, a rule scan's go-ahead), whether it is one of the system's pseudo packages, and its label (the
 * name a download folder of that app is shown under).
 */
public final class MetaRecord {

    private MetaRecord() {
    }

    /**
     * False for a null or empty package name and for a package the package manager does not know.
     */
    public static boolean isInstalled(Context context, String packageName) {
        return info(context, packageName) != null;
    }

    /**
     * One of the pseudo packages that stand for the system's own junk (StorageSizeHelper.getSystemJunkPackages).
     */
    public static boolean isSystemApp(String packageName) {
        return StorageSizeHelper.getSystemJunkPackages().contains(packageName);
    }

    /**
     * The installed app's label, or null when the package is not installed.
     */
    public static String getMeta(Context context, String packageName) {
        ApplicationInfo ai = info(context, packageName);
        if (ai == null) {
            return null;
        }
        CharSequence label = context.getPackageManager().getApplicationLabel(ai);
        return label == null ? null : label.toString();
    }

    /**
     * The label of the app a known folder belongs to, or null when that app is not installed.
     */
    public static String resolveName(Context context, String packageName) {
        return getMeta(context, packageName);
    }

    private static ApplicationInfo info(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
