/*
 * Holds process-wide static hooks for the SDK: an event listener, a service proxy, an AppInfo
 * config, a channel supplier, a callback and a set of message listeners. The event listener,
 * service proxy and config each have a write-once setter guarded by its own AtomicBoolean.
 * setChannelReader and setCallback overwrite whatever was there before. initialize registers an
 * AppSdk data listener that stores or flushes settings when certain keys arrive, then stores and
 * flushes once immediately. The remaining methods forward to AppSdk for the context, the
 * main-process check and event reporting.
 */
package app.config3;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.sdk.core.common.StringDecoder;

import app.core.loader.AppSdk;
import settings.store.SettingsManager;
import app.core.loader.store.AppInfo;
import app.core.loader.util.DimenIds;
import app.core.loader.util.ProcessNameUtil;

public class ConfigManager {

    /**
     * Guarded by the class lock in addListener and getListeners; as a HashSet it keeps one copy of
     * a listener added twice.
     */
    public static final Set<ConfigListener> listeners = new HashSet<>();
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static AtomicBoolean initialized1 = new AtomicBoolean(false);
    public static EventListener defaultConfig;

    public static void setDefaultConfig(EventListener r) {
        // The flag flips even when r is null, so a null first call leaves defaultConfig null and
        // makes every later call do nothing.
        if (initialized.compareAndSet(false, true) && r != null) {
            defaultConfig = r;
        }
    }



    public interface EventListener {
        void onEvent(String event, int eventType, Bundle bundle);
    }

    public static ServiceProxy sServiceProxy;

    public static void setServiceProxy(ServiceProxy serviceProxy) {
        // Same write-once rule: a null first call permanently leaves sServiceProxy null.
        if (initialized1.compareAndSet(false, true) && serviceProxy != null) {
            sServiceProxy = serviceProxy;
        }
    }

    public interface ServiceProxy {
        String queryValue(String taskKey, String key);

        void subscribe(AppSdk.MessageCallback listener, String... sourceKey);

        void unsubscribe(AppSdk.DataListener listener, String... sourceKey);


        String getString(String taskKey, String key, String deflat);
    }

    public static ConfigManager.ValueSupplier sChannelReader;

    public static void setChannelReader(final ConfigManager.ValueSupplier channelReader) {
        // No guard here, so each call replaces the previous supplier and null clears it.
        sChannelReader = channelReader;
    }


    public interface ValueSupplier {
        String get();
    }
    public static DimenIds.ActionItem sCallback;

    public static void setCallback(DimenIds.ActionItem callback) {
        sCallback = callback;
    }

    public static DimenIds.ActionItem getCallbackValue() {
        return sCallback;
    }

    public static synchronized void addListener(ConfigListener callback) {
        if (callback != null) {
            listeners.add(callback);
        }
    }

    public interface ConfigListener {
        void onMessage(Bundle bundle, Context context);
    }
    public static synchronized Set<ConfigListener> getListeners() {
        // Returns a read-only view of the live set, not a snapshot, so later additions show
        // through it.
        return Collections.unmodifiableSet(listeners);
    }
    

    public static ServiceProxy getServiceProxy() {
        return sServiceProxy;
    }
    public static AtomicBoolean initialized2 = new AtomicBoolean(false);
    public static AppInfo sConfig;

    public static void setConfig(AppInfo config) {
        // Same write-once rule as the other guarded setters, with its own flag.
        if (initialized2.compareAndSet(false, true) && config != null) {
            sConfig = config;
        }
    }

    public static EventListener getDefaultConfig() {
        return defaultConfig;
    }

    public static AppInfo getConfig() {
        return sConfig;
    }
    public static ValueSupplier getChannelReader() {
        return sChannelReader;
    }
    public static void initialize(){
        AppSdk.registerDataListener(new AppSdk.DataListener() {
            @Override
            public void onData(String dispeebleName, Map<String, String> values) {
                // The two keys are checked independently, so a single update can trigger both a
                // store and a flush.
                if (values.containsKey(StringDecoder.decode(""))) {
                    SettingsManager.getInstance().storeValue(1);
                }
                if (values.containsKey(StringDecoder.decode(""))) {
                    SettingsManager.getInstance().flush();
                }
            }
        });
        (SettingsManager.getInstance()).storeValue(1);
        (SettingsManager.getInstance()).flush();
    }

    /** The SDK's context. */
    public static Context getContext() {
        return AppSdk.getContext();
    }

    /** True in the app's main process, the one that owns the config store. */
    public static boolean checkInitialized() {
        Context context = AppSdk.getContext();
        // Returns false when AppSdk has no context yet; otherwise it compares the package name
        // with the current process name.
        return context != null && context.getPackageName().equals(ProcessNameUtil.getProcessName());
    }

    /** Hands an event to the SDK's reporting. */
    public static void dispatch(String tag, int eventId, Bundle bundle) {
        AppSdk.reportEvent(tag, eventId, bundle);
    }
}
