package app.clean;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import app.cache5.StorageVolumes;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.cleanup.CleanListener;
import app.scan.model.AppInfo;
import app.scan.model.ScanConfig;
import app.scan4.ScanCallback;
import del.engine.DeleteType;

/**
 * The clean SDK's entry: holds the application context and the scan settings given to init, starts
 * scans by type through ScanApi and hands items to be deleted to its cleanup.
 */
public final class ScanEngine {
    public static final ScanEngine INSTANCE = new ScanEngine();
    public static final ScanEngine instance = INSTANCE;
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public static Context context;
    public static Context appContext;
    public static AppInfo appInfo;
    public static ScanConfig scanConfig = new ScanConfig.Builder().build();
    public static ScanConfig config = scanConfig;

    private static ScanCallback api;

    /**
     * The cleaning state the scans read: the level a cached result must have to be reused by the
     * fast and deep scans (results reported through the providers are raised to it), and the
     * memory junk size the app's settings give (ScanConfig.memoryJunkSize; 0 when they give none, so
     * the memory scan estimates it).
     */
    public static final Cleaning cleaning = new Cleaning();

    public static final class Cleaning {
        public int level;

        public final int currentLevel() {
            return level;
        }

        public final int getLevel() {
            return level;
        }

        public final long getCacheSize() {
            return config.getMemoryJunkSize();
        }
    }

    public final Cleaning getCleaning() {
        return cleaning;
    }

    private ScanEngine() {
    }

    /**
     * Keeps the application context and the app's settings; a second call replaces both.
     */
    public final void init(Application application, AppInfo info) {
        context = application.getApplicationContext();
        appContext = context;
        appInfo = info;
        ScanConfig given = info == null ? null : info.getScanConfig();
        if (given != null) {
            scanConfig = given;
            config = given;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static Context context() {
        return context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context appContext() {
        return appContext;
    }

    public static ScanConfig getConfig() {
        return config;
    }

    public static ScanConfig getOptions() {
        return config;
    }

    public static ScanConfig getScanConfig() {
        return scanConfig;
    }

    /**
     * The scan API (app.scan4.ScanApi), made on first use. It is looked up by name so that this
     * entry point stands apart from the per-type providers behind the API.
     */
    public static synchronized ScanCallback api() {
        if (api == null) {
            try {
                api = (ScanCallback) Class.forName("app.scan4.ScanApi").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return api;
    }

    public final void startScan(ScanType scanType, CleanCallback callback) {
        api().start(scanType, callback);
    }

    public final void stopScan(ScanType scanType) {
        api().stop(scanType);
    }

    /**
     * True while a scan of any type runs.
     */
    public static boolean isScanning() {
        if (api == null) {
            return false;
        }
        for (ScanType type : ScanType.values()) {
            if (api.isRunning(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The storage volumes' root paths.
     */
    public static List<String> getRoots() {
        if (context == null) {
            return new ArrayList<>();
        }
        return StorageVolumes.INSTANCE.getVolumePaths(context);
    }

    public final String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Deletes the items; the listener hears the freed size once the run ends.
     */
    public final void addListener(ArrayList<ScanItem> items, ScanListener listener) {
        Companion.deleteItems(items, listener);
    }

    /**
     * Address of the rule and description server (host and the paths on it). The source hides
     * them, so they stay empty until a setting gives them; with no host no query is sent.
     */
    public static final class ServerConfig {
        public String host = System.getProperty("clean.server.host", "");
        public String path = System.getProperty("clean.server.path", "");
        public String rulePath = System.getProperty("clean.server.rulePath", "");
        public String descPath = System.getProperty("clean.server.descPath", "");

        public String getHost() {
            return host;
        }

        public String getPath() {
            return path;
        }

        public String getRulePath() {
            return rulePath;
        }

        public String getDescPath() {
            return descPath;
        }
    }

    public static ServerConfig serverConfig = new ServerConfig();

    public final ServerConfig getServerConfig() {
        return serverConfig;
    }

    public static final class Companion {
        public final Context ensureLoaded() {
            return context;
        }

        public final void deleteItems(ArrayList<ScanItem> items, final ScanListener listener) {
            api().deliverResults(items, new CleanListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onItemDeleted(DeleteType deleteType, long size, boolean stopped) {
                    if (listener != null) {
                        listener.onProgress(size, stopped);
                    }
                }

                @Override
                public void onPathDeleted(String path, long size) {
                }

                @Override
                public void onProgress(long size, boolean stopped) {
                }

                @Override
                public void onFiles(List<String> files, long size) {
                    if (listener != null) {
                        listener.onFiles(files, size);
                    }
                }
            });
        }
    }
}
