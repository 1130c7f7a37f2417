package app.launch2;

import android.content.Context;

import java.io.File;

import app.battery.update.UpdateInstaller;
import app.plugin.info.PluginInfo;

/** Files of the plugin update flow. */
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
}
