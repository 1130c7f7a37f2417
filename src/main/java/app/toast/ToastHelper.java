package app.toast;

import android.content.Context;
import android.widget.Toast;

import app.fileopener.Lambda;
import app.plugin.info.PluginInfo;

/**
 * The short notice of the update flow about a plugin: its prompt's title as a toast, when the install starts
 * (ApkInstaller.install) and when its downloaded APK is removed (FileCleaner.clean).
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, PluginInfo info) {
        Lambda.attributes(context, info.title, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, PluginInfo info) {
        show(context, info);
    }
}
