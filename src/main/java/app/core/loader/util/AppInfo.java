package app.core.loader.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own package facts. Only the members its callers use.
 */
public final class AppInfo {

    private AppInfo() {
    }

    /** When the app was installed or last updated, in ms; 0 if the package manager does not know it. */
    public static long lastUpdateTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
