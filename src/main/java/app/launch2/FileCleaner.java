/*
 * Removes a plugin's downloaded apk file and shows a toast for it. Nothing is removed when no file
 * exists, or when a delay is requested and DialogDelayHelper reports one; in that case the info is
 * recorded with setDelayed and false is returned.
 */
package app.launch2;

import android.content.Context;

import java.io.File;

import app.ui.DialogDelayHelper;
import app.toast.ToastHelper;
import app.plugin.info.PluginInfo;
import app.core.loader.util.AppInfo;

public class FileCleaner {

    /**
     * Honours the delay check by default.
     */
    public static boolean clean(Context context, PluginInfo info) {
         return clean(context, info, true);
    }

    public static boolean clean(Context context, PluginInfo info, boolean delay) {
        File apkFile = FileUtils.getApkFile(context, info);
        // A null or missing file returns false before any delay is recorded.
        boolean result = apkFile != null && apkFile.exists();

        if (!result) {
            return false;
        }

        if (delay && DialogDelayHelper.isDelayed(context)) {
            DialogDelayHelper.setDelayed(context, info);
            return false;
        }

        AppInfo.removeApk(context, apkFile);
        ToastHelper.showToast(context.getApplicationContext(), info);
        return true;
    }
}
