/*
 * Immutable value describing one app package: its name, label, icon, archive path, version, SDK
 * levels and system flag, built by PackageInfoCache.Loader from a parsed package archive. Equality
 * and hashing both cover all nine fields, so two instances match only when every field matches,
 * including the icon.
 */
package app.cache7;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * 应用信息模型
 */
public final class AppInfo {
    public final String packageName;
    public final String name;
    public final Drawable icon;  // icon 可能为 null
    public final String packagePath;
    public final String versionName;
    public final int versionCode;
    /**
     * -1 means unknown: the loader sets it when the platform is older than API 24 or when the
     * archive gave no ApplicationInfo.
     */
    public final int minSdkVersion;
    public final int targetSdkVersion;
    public final boolean isSystem;

    public AppInfo(
            String packageName,
            String name,
            Drawable icon,
            String packagePath,
            String versionName,
            int versionCode,
            int minSdkVersion,
            int targetSdkVersion,
            boolean isSystem) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.packagePath = packagePath;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.minSdkVersion = minSdkVersion;
        this.targetSdkVersion = targetSdkVersion;
        this.isSystem = isSystem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfo)) {
            return false;
        }
        AppInfo other = (AppInfo) o;
        // Objects.equals treats two null references as equal, so null fields compare without
        // throwing; the icon is compared through its own equals.
        return Objects.equals(packageName, other.packageName)
                && Objects.equals(name, other.name)
                && Objects.equals(icon, other.icon)
                && Objects.equals(packagePath, other.packagePath)
                && Objects.equals(versionName, other.versionName)
                && versionCode == other.versionCode
                && minSdkVersion == other.minSdkVersion
                && targetSdkVersion == other.targetSdkVersion
                && isSystem == other.isSystem;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0 and each step multiplies by 31, using the same fields as equals
        // so equal objects hash alike; e.g. all references null, all ints 0 and isSystem true
        // gives 1.
        int result = packageName == null ? 0 : packageName.hashCode();
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (icon == null ? 0 : icon.hashCode());
        result = result * 31 + (packagePath == null ? 0 : packagePath.hashCode());
        result = result * 31 + (versionName == null ? 0 : versionName.hashCode());
        result = result * 31 + versionCode;
        result = result * 31 + minSdkVersion;
        result = result * 31 + targetSdkVersion;
        result = result * 31 + (isSystem ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The icon appears through its own toString, not as image data.
        return "AppInfo(packageName=" + packageName + ", name=" + name + ", icon=" + icon
                + ", packagePath=" + packagePath + ", versionName=" + versionName + ", versionCode=" + versionCode
                + ", minSdkVersion=" + minSdkVersion + ", targetSdkVersion=" + targetSdkVersion + ", isSystem="
                + isSystem + ")";
    }
}
