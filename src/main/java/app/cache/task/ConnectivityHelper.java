package app.cache.task;

import android.content.Context;

import java.util.HashMap;

import app.cache.network.ConnectivityState;
import app.core.loader.AppSdk;
import app.store2.PropertyConfig;
import app.store2.SyncQueue;

/**
 * The cloud config's link to the device and its store: the network state, config switches read as
 * numbers, and the read counts of config values and files handed to the store.
 */
public final class ConnectivityHelper {

    public static final ConnectivityHelper INSTANCE = new ConnectivityHelper();

    private ConnectivityHelper() {
    }

    /** The network state now, or null without a context. */
    public static ConnectivityState currentState() {
        Context context = AppSdk.getContext();
        return context == null ? null : ConnectivityState.of(context);
    }

    public static boolean isConnected() {
        ConnectivityState state = currentState();
        return state != null && state.isConnected();
    }

    /** A config switch as a number, the default when unset. */
    public static int lookup(String key, int defaultValue) {
        return PropertyConfig.getInt(key, defaultValue);
    }

    /** A config file is in place: the SDK drops the configs it read, so they are read again. */
    public static void noteFile(String key) {
        AppSdk.commit();
    }

    /** A config file was saved under this name: its values are read from the file again. */
    public static void onSaved(String name) {
        PropertyConfig.propertyCache.remove(name);
        synchronized (PropertyConfig.unavailableFiles) {
            PropertyConfig.unavailableFiles.remove(name);
        }
    }

    /** Read counts of config values, by key. */
    public void refreshFromMap(HashMap<String, Integer> counts) {
        SyncQueue.countKeys(counts);
    }

    /** Read counts of config files, by file name. */
    public void syncFromMap(HashMap<String, Integer> counts) {
        SyncQueue.countFiles(counts);
    }
}
