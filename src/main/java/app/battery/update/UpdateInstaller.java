package app.battery.update;

import android.content.Context;

import java.io.File;

/**
 * The plugin update installer's side of the downloads: the store of the packages downloaded for plugins, kept one
 * file a plugin (named by its id) in the app's files.
 */
public final class UpdateInstaller {

    private UpdateInstaller() {
    }

    public static Store getStore(Context context) {
        return new Store(new File(context.getFilesDir(), "plugin_updates"));
    }

    public static final class Store {
        public final File dir;

        Store(File dir) {
            this.dir = dir;
        }

        /** The package downloaded for the plugin, or null when none is there. */
        public File getFile(String pluginId) {
            if (pluginId == null) {
                return null;
            }
            File file = new File(dir, pluginId);
            return file.isFile() ? file : null;
        }
    }
}
