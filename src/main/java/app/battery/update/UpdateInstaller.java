package app.battery.update;

import android.content.Context;

import java.io.File;

import app.cache.ipc.RemoteSettings;

/**
 * The plugin update installer's side of the downloads: the store of the packages downloaded for plugins, kept one
 * file a plugin (named by its id) in the app's files.
 */
public final class UpdateInstaller {

    private static UpdateInstaller instance;
    private final Context context;

    private UpdateInstaller(Context context) {
        this.context = context;
    }

    /** The installer's queue of plugin updates, kept in each package's update settings (PrefsStore). */
    public static synchronized UpdateInstaller getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UpdateInstaller(context.getApplicationContext());
        }
        return instance;
    }

    /** Drops what is queued for the package. */
    public void remove(String packageName) {
        RemoteSettings.putInt(context, PrefsStore.getPrefs(packageName), PrefsStore.KEY_STATE, PluginRecord.STATE_NONE);
    }

    /** Queues the download of the package's update: its version code and file size, and the source that asked. */
    public void enqueue(String packageName, int versionCode, long fileSize, String source) {
        String prefs = PrefsStore.getPrefs(packageName);
        RemoteSettings.putInt(context, prefs, PrefsStore.KEY_VERSION, versionCode);
        RemoteSettings.putLong(context, prefs, PrefsStore.KEY_SIZE, fileSize);
        save(packageName, source);
        RemoteSettings.putInt(context, prefs, PrefsStore.KEY_STATE, PluginRecord.STATE_QUEUED);
    }

    /**
     * Hands the downloaded package file to the install: kept with the package's update (with whether the user asked
     * for it and whether it is to be installed now). False when there is no such file.
     */
    public boolean enqueue(String packageName, String path, boolean manual, boolean install) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        String prefs = PrefsStore.getPrefs(packageName);
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit()
                .putString(PrefsStore.KEY_PATH, path).commit();
        RemoteSettings.putBoolean(context, prefs, PrefsStore.KEY_MANUAL, manual);
        RemoteSettings.putInt(context, prefs, PrefsStore.KEY_STATE, install ? PluginRecord.STATE_INSTALL : PluginRecord.STATE_QUEUED);
        return true;
    }

    /** Keeps the source that queued the package's update. */
    public void save(String packageName, String source) {
        context.getSharedPreferences(PrefsStore.getPrefs(packageName), Context.MODE_PRIVATE).edit()
                .putString(PrefsStore.KEY_SOURCE, source).commit();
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
