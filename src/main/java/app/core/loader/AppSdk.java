package app.core.loader;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The SDK facade: holds the application, the SDK key and token given at start, and the config files
 * (".prop" files) that the rest of the app reads by config key. A config file is read from the asset
 * root (where downloaded configs are kept) first, then from the app's assets; commit() drops what was
 * read, so the next query sees the files as they are then, and tells the config listeners.
 * Events raised through reportEvent/logEvent/report/sendData go to the event sink set at start.
 */
public final class AppSdk {

    /** Told the config key whose values changed. */
    public interface MessageCallback {
        void onChanged(String configKey);
    }

    /** Told a data source's name and its new values. */
    public interface DataListener {
        void onData(String name, Map<String, String> values);
    }

    /** Where the facade's events go: the app's event reporting. */
    public interface EventSink {
        void onEvent(String tag, int eventId, Bundle bundle);
    }

    public static final class Icons {
        public static int getDefaultIcon() {
            Context context = getContext();
            return context == null ? 0 : context.getApplicationInfo().icon;
        }
    }

    private static volatile Application application;
    private static String sdkKey = "";
    private static String sdkToken = "";
    private static boolean testMode;
    private static int defaultLayoutId;
    private static volatile EventSink eventSink;
    private static volatile long lastRefreshTime;
    private static final Map<String, Properties> configs = new HashMap<>();
    private static int configGeneration;
    private static final Map<String, List<MessageCallback>> configListeners = new HashMap<>();
    private static final List<DataListener> dataListeners = new ArrayList<>();

    private AppSdk() {
    }

    public static void init(Application app, String key, String token) {
        application = app;
        sdkKey = key == null ? "" : key;
        sdkToken = token == null ? "" : token;
        lastRefreshTime = System.currentTimeMillis();
        // the configs are the given application's files: none read for another one is kept
        synchronized (configs) {
            configs.clear();
            configGeneration++;
        }
    }

    public static void setEventSink(EventSink sink) {
        eventSink = sink;
    }

    public static boolean isReady() {
        return application != null;
    }

    public static boolean isEnabled() {
        return isReady();
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context getApp() {
        return application;
    }

    public static Context getFeatureKey() {
        return application;
    }

    public static Context getBucketKey() {
        return application;
    }

    public static Context getRolloutSeed() {
        return application;
    }

    public static Context getPlatform() {
        return application;
    }

    public static String getSdkKey() {
        return sdkKey;
    }

    public static String getSdkToken() {
        return sdkToken;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static boolean isDebuggable() {
        Context context = getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /** The app's label, shown where a guide or button names the app. */
    public static String getBuildNumber() {
        Context context = getContext();
        if (context == null) {
            return "";
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** The time the installed package was last updated; a change tells an update. */
    public static long currentTime() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.lastUpdateTime;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static int getDefaultLayoutId() {
        return defaultLayoutId;
    }

    public static File getAssetRoot() {
        Context context = getContext();
        return context == null ? null : context.getFilesDir();
    }

    public static long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public static String queryConfig(String configKey, String key, String defVal) {
        Properties properties = loadConfig(configKey);
        return properties == null ? defVal : properties.getProperty(key, defVal);
    }

    public static String readConfig(String configKey, String key, String defVal) {
        return queryConfig(configKey, key, defVal);
    }

    public static String getConfigValueWithDefault(String configKey, String key, String defVal) {
        return queryConfig(configKey, key, defVal);
    }

    public static void registerConfigListener(MessageCallback listener, String configKey) {
        synchronized (configListeners) {
            List<MessageCallback> list = configListeners.get(configKey);
            if (list == null) {
                list = new ArrayList<>();
                configListeners.put(configKey, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public static void registerDataListener(DataListener listener) {
        synchronized (dataListeners) {
            if (!dataListeners.contains(listener)) {
                dataListeners.add(listener);
            }
        }
    }

    /** Drops the configs read so far and tells each config and data listener. */
    public static void commit() {
        List<String> keys;
        synchronized (configs) {
            keys = new ArrayList<>(configs.keySet());
            configs.clear();
            configGeneration++;
        }
        lastRefreshTime = System.currentTimeMillis();
        List<MessageCallback> callbacks = new ArrayList<>();
        Map<String, List<MessageCallback>> copy;
        synchronized (configListeners) {
            copy = new HashMap<>(configListeners);
        }
        for (Map.Entry<String, List<MessageCallback>> entry : copy.entrySet()) {
            for (MessageCallback callback : entry.getValue()) {
                callback.onChanged(entry.getKey());
            }
        }
        List<DataListener> listeners;
        synchronized (dataListeners) {
            listeners = new ArrayList<>(dataListeners);
        }
        for (String key : keys) {
            Properties properties = loadConfig(key);
            Map<String, String> values = new HashMap<>();
            if (properties != null) {
                for (String name : properties.stringPropertyNames()) {
                    values.put(name, properties.getProperty(name));
                }
            }
            for (DataListener listener : listeners) {
                listener.onData(key, values);
            }
        }
    }

    public static void reportEvent(String tag, int eventId, Bundle bundle) {
        EventSink sink = eventSink;
        if (sink != null) {
            sink.onEvent(tag, eventId, bundle);
        } else {
            Log.d(tag, eventId + " " + bundle);
        }
    }

    public static void logEvent(String tag, int eventId, Bundle bundle) {
        reportEvent(tag, eventId, bundle);
    }

    public static void report(String tag, int eventId, Bundle bundle) {
        reportEvent(tag, eventId, bundle);
    }

    public static void sendData(String tag, int eventId, Bundle bundle) {
        reportEvent(tag, eventId, bundle);
    }

    private static PackageInfo packageInfo() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static Properties loadConfig(String configKey) {
        if (configKey == null) {
            return null;
        }
        int generation;
        synchronized (configs) {
            if (configs.containsKey(configKey)) {
                return configs.get(configKey);
            }
            generation = configGeneration;
        }
        Properties properties = null;
        Context context = getContext();
        if (context != null) {
            InputStream in = null;
            try {
                File file = new File(getAssetRoot(), configKey);
                in = file.isFile() ? new FileInputStream(file) : context.getAssets().open(configKey);
                Properties loaded = new Properties();
                loaded.load(in);
                properties = loaded;
            } catch (IOException e) {
                // no such config: callers get their defaults
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        synchronized (configs) {
            if (generation == configGeneration) {
                configs.put(configKey, properties);
            }
        }
        return properties;
    }
}
