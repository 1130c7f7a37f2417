/*
 * Parses package archives through the platform PackageManager and memoizes each result in two
 * static maps, one keyed by the archive path and one by package name. load first looks in byPath,
 * then takes the Context held by ScanEngine, reads the archive, builds an AppInfo and stores it in
 * both maps before returning it. Failed loads return null and store nothing, so a later call for
 * the same path tries again.
 */
package app.cache7;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.clean.ScanEngine;

/**
 * 应用信息缓存
 */
public final class PackageInfoCache {

    /**
     * A second archive with the same package name replaces the earlier entry in byPackage, while
     * both paths stay in byPath.
     */
    public static final ArrayMap<String, AppInfo> byPath = new ArrayMap<>();
    public static final ArrayMap<String, AppInfo> byPackage = new ArrayMap<>();

    public static final Loader LOADER = new Loader();

    public static final class Loader {
        public final AppInfo load(String packagePath) {
            // A null or empty path returns null straight away.
            if (TextUtils.isEmpty(packagePath)) return null;

            // A key mapped to null falls through and the archive is parsed again.
            if (byPath.containsKey(packagePath)) {
                final AppInfo a = byPath.get(packagePath);
                if (a != null) {
                    return a;
                }
            }

            // Without a Context there is no PackageManager, so null is returned.
            Context ctx = ScanEngine.INSTANCE.getContext();
            PackageManager pm = ctx != null ? ctx.getPackageManager() : null;
            if (pm == null) return null;

            // Flags 0 request no extra parts of the package; null means the archive could not be
            // parsed.
            PackageInfo pi = pm.getPackageArchiveInfo(packagePath, 0);
            if (pi == null) return null;

            ApplicationInfo ai = pi.applicationInfo;
            // Archive-parsed ApplicationInfo gets its resource path set to the archive so that
            // loadLabel and loadIcon below can read the archive's resources.
            if (ai != null) {
                ai.sourceDir = packagePath;
                ai.publicSourceDir = packagePath;
            }

            final String versionName = pi.versionName;
            final int versionCode = pi.versionCode;
            final String packageName = pi.packageName;

            AppInfo info;
            if (ai == null) {
                info = new AppInfo(packageName, "", null, "",
                        versionName, versionCode, -1,
                        -1, false);
            } else {
                final String name = ai.loadLabel(pm).toString();
                final Drawable icon = ai.loadIcon(pm);
                final String sourceDir = ai.sourceDir;
                // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older platforms
                // record -1.
                final int minSdkVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? ai.minSdkVersion
                        : -1;
                final int targetSdkVersion = ai.targetSdkVersion;
                final boolean isSystem = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                info = new AppInfo(packageName, name, icon, sourceDir,
                        versionName, versionCode, minSdkVersion,
                        targetSdkVersion, isSystem);
            }

            byPath.put(packagePath, info);
            byPackage.put(info.packageName, info);
            return info;
        }
    }
}
