package app.launch2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.security.MessageDigest;

import app.battery.update.UpdateInstaller;
import app.net.client.HashUtil;
import app.plugin.info.PluginInfo;

/**
 * The downloaded package file of a plugin (kept in UpdateInstaller's store) and what the package manager reads of
 * it and of the installed package: the version code, and a fingerprint of the signing certificate.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The package downloaded for the plugin (the update installer's store), or null when none is there. */
    public static File getApkFile(Context context, PluginInfo info) {
        if (info == null) {
            return null;
        }
        return UpdateInstaller.getStore(context).getFile(info.pluginId);
    }

    public static boolean isDownloaded(Context context, PluginInfo info) {
        return getApkFile(context, info) != null;
    }

    /** The version code of the package file, or -1 when it cannot be read. */
    public static int getVersionCode(Context context, String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? -1 : info.versionCode;
    }

    public static String getInstalledFingerprint(Context context, String packageName) {
        try {
            return fingerprint(context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getApkFingerprint(Context context, String path) {
        return fingerprint(context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES));
    }

    // SHA-256 of the first signing certificate, in hex; null when there is none
    private static String fingerprint(PackageInfo info) {
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        Signature signature = info.signatures[0];
        try {
            return HashUtil.toHex(MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()));
        } catch (Exception e) {
            return null;
        }
    }
}
