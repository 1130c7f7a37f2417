package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.plugin.info.PluginInfo;

public class PackageUtils {
    /**
     * Returns null when the package manager throws, for example when the package is not installed.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Order of preference: a non-empty info.title, then the installed app's label, then the
     * package name itself when the lookup fails.
     */
    public static CharSequence getAppLabel(Context context, String packageName, PluginInfo info) {
        if (!TextUtils.isEmpty(info.title)) {
            return info.title;
        }
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (Exception ignored) {
        }

        return packageName;
    }
}
