package app.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.launch2.FileUtils;
import app.plugin.info.PluginInfo;

/**
 * Opens the phone's package installer on a plugin's downloaded package, shared through the app's FileProvider.
 */
public final class InstallLauncher {
    public static final String MIME_APK = "application/vnd.android.package-archive";

    private InstallLauncher() {
    }

    /** Whether the installer could be started; false when there is no downloaded file or nothing to open it. */
    public static boolean launch(Context context, PluginInfo info) {
        File file = FileUtils.getApkFile(context, info);
        if (file == null) {
            return false;
        }
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, MIME_APK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
