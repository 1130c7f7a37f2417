/*
 * Wraps the cn.shuzilm.core.Main device-identifier SDK behind static atomic flags. initSafely
 * claims started once, moves to the main thread if needed, preloads the SDK classes there and then
 * initializes on a background thread named SMI. That thread sets initialized, applies the store
 * and an id entry, and asks for a query id whose listener fills the static cache. The other entry
 * points return null or -1 until enabled, started and initialized hold, and reportEvent also needs
 * storeSet.
 */
package ad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.loader.util.DimenIds;

public class DeviceIdManager {

    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static AtomicBoolean enabled = new AtomicBoolean(true);
    public static AtomicBoolean started = new AtomicBoolean(false);
    public static AtomicBoolean storeSet = new AtomicBoolean(false);
    /**
     * Cached query id, filled by the listener in initAsync or lazily by getQueryId, and reused
     * once non-empty.
     */
    public static String queryId = null;

    public static String setQueryId(String id) {
        queryId = id;
        return id;
    }

    public static void setStore(Context context, String store) {
        if (!enabled.get())
            return;

        // The store is only applied after initSafely has claimed started; setting storeSet is what
        // lets reportEvent reach the SDK.
        if (!started.get())
            return;

        Main.setConfig("store", store);
        storeSet.set(true);
    }

    public static Map reportEvent(Context context, String action, String sid, String value, BaseListener listener) {
        if (!enabled.get())
            return null;

        // Events need both a finished init and an applied store; the value is forwarded with a
        // fixed count argument of 1.
        if (initialized.get() && storeSet.get()) {
            return Main.onEvent(context,action,value,1,listener);
        } else {
            return null;
        }
    }

    public static void preload() {
        preloadClasses();
    }

    public static void preloadClasses() {

        // Requires a thread with a Looper and throws otherwise; initSafely only calls it on the
        // main thread, which has one.
        if (Looper.myLooper() == null)
            throw new RuntimeException();

        // Loads the SDK classes ahead of init; load failures are ignored.
        try {
            Class.forName("cn.shuzilm.core.Main");
            Class.forName("cn.shuzilm.core.DUHelper");
        } catch (Throwable e) {
        }
    }

    public static void init(Context context, String id, String store) {
        initAsync(context,id,store);
    }

    public static String getQueryId(Context context, String reqId, String adId) {
        if (!enabled.get())
            return null;

        if (!started.get())
            return null;

        if (!initialized.get())
            return null;

        // Only a non-empty answer is cached; while the cache is empty each call queries
        // Main.getQueryID synchronously.
        if (TextUtils.isEmpty(queryId)) {
            queryId = Main.getQueryID(context,reqId,adId);
        }

        return queryId;
    }

    public static AtomicBoolean getInitialized() {
        return initialized;
    }

    public static Map fetchQueryId(Context context, String store,String adid,int i, BaseListener listener) {
        if (!enabled.get())
            return null;

        if (!started.get())
            return null;

        if (!initialized.get())
            return null;

        return Main.getQueryID(context,store,adid,i,listener);
    }

    public static int setData(String key, String data) {
        if (!enabled.get())
            return -1;

        if (!started.get())
            return -1;

        if (!initialized.get())
            return -1;

        // -1 signals the SDK is disabled, not started or not yet initialized.
        return Main.setData(key,data);
    }

    public static void initSafely(Context context, String id, String dt) {
        if (!enabled.get()) {
            return;
        }

        // getAndSet makes this one-shot: the first caller claims started and later calls return at
        // once, even if initialization then fails.
        if (started.getAndSet(true)) {
            return;
        }

        // On the main thread it preloads directly; from any other thread it posts preload and init
        // to the front of the main queue so the Looper check in preloadClasses passes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            DeviceIdManager.preloadClasses();
            DeviceIdManager.initAsync(context,id,dt);
        } else {
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    DeviceIdManager.preload();
                    DeviceIdManager.init(context,id,dt);
                }
            });
        }

    }

    public static void initAsync(Context context, String id, String store) {
        new Thread("SMI") {
            @Override
            public void run() {
                DimenIds.record(context,"du");

                try {
                    Main.init(context,
                            "YOUR_SHUZILM_PUBLIC_KEY");
                    // Must be set before setData and fetchQueryId below, since both return early
                    // while initialized is false; if Main.init throws, it stays false.
                    getInitialized().set(true);
                    // Without both store and id the SDK is initialized but no store is applied, so
                    // reportEvent keeps returning null.
                    if (store != null && id != null) {
                        setStore(context,store);
                        setData("id",id);
                        fetchQueryId(context,store,null, 1, new BaseListener() {
                            @Override
                            public void handler(String s) {
                                // Empty listener results are ignored so a previously cached id is
                                // kept.
                                if (!TextUtils.isEmpty(s))
                                    setQueryId(s);
                            }
                        });
                    }
                }  catch (Throwable e) {
                }
            }
        }.start();
    }
}
