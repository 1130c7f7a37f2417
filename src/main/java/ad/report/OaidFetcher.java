/*
 * Obtains the device OAID and caches it in a static field. requestOaid uses the inProgress flag
 * under the class lock to keep fetches from overlapping, then builds a one-shot OaidFetcher whose
 * initSdk starts the MdidSdkHelper lookup, possibly a Huawei AdvertisingIdClient lookup on a
 * worker thread, and a 2-second main-thread timeout. Whichever result arrives first (SDK callback,
 * Huawei id, timeout or immediate init failure) passes through deliverOnce to a wrapping callback
 * that stores the id or empty and clears inProgress. getOaid is a blocking accessor that starts a
 * request on at most two calls per process.
 */
package ad.report;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import app.core.loader.AppSdk;
import app.core.loader.util.DeviceStateUtils;

public class OaidFetcher implements IIdentifierListener {
    public long startTime;
    /**
     * True while a fetch is outstanding; read and written only while holding the OaidFetcher.class
     * lock.
     */
    public static boolean inProgress = false;
    public static int retryCount = 0;
    public static String oaid = "";
    public Handler handler;
    public ResultCallback callback;
    /**
     * Guarded by this instance; lets deliverOnce forward only the first of the competing results.
     */
    public boolean resultSent = false;

    public static boolean isEmpty(String oaid) {
        return oaid == null || oaid.length() == 0;
    }

    public static Handler getHandler(OaidFetcher oaidFetcher) {
        return oaidFetcher.handler;
    }

    public static String getOaid() {
        // Below API 26 no lookup is attempted and an empty string is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return "";
        }

        if (!isEmpty(oaid)) {
            return oaid;
        }

        // retryCount is static and only incremented here, so only the first two calls that find no
        // cached id start a request; later calls just return whatever is cached.
        if (retryCount < 2) {
            retryCount++;
            requestOaid(null);
            if (isEmpty(oaid)) {
                synchronized (OaidFetcher.class) {
                    try {
                        // Waits up to 200 ms on the class monitor so a fast result can land in
                        // oaid before it is read; if it is still empty, empty is returned.
                        OaidFetcher.class.wait(200);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }

        return oaid;
    }

    public static void requestOaid(final ResultCallback callback) {
        if (!isEmpty(oaid)) {
            if (callback != null) {
                callback.onResult(true, oaid);
            }
            return;
        }

        // If a fetch is already running, the caller immediately gets false with the current cache
        // (empty at this point) instead of a second fetch being started.
        synchronized (OaidFetcher.class) {
            if (inProgress) {
                if (callback != null) {
                    callback.onResult(false, oaid);
                }
                return;
            }
            inProgress = true;
        }

        // Wraps the caller's callback so the cache and inProgress are updated before the caller
        // hears the result; an unsuccessful or empty result resets the cache to empty.
        ResultCallback newCb = new ResultCallback() {
            @Override
            public void onResult(boolean success, String id) {
                boolean valid = false;
                try {
                    valid = success && !TextUtils.isEmpty(id);
                } catch (Throwable e) {
                }

                if (valid) {
                    setOaid(id);
                } else {
                    setOaid("");
                }

                synchronized (OaidFetcher.class) {
                    inProgress = false;
                }

                // The caller receives the raw pair, for example (false, "N/A") after a timeout,
                // even though the cache was set to empty.
                if (callback != null)
                    callback.onResult(success, id);
            }
        };

        new OaidFetcher(newCb).initSdk();
    }

    public static String setOaid(String id) {
        oaid = id;
        return id;
    }

    public OaidFetcher(ResultCallback callback) {
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void initSdk() {
        // Timeout: if nothing has been delivered within 2000 ms, false with N/A is delivered on
        // the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deliver(OaidFetcher.this, false, "N/A");
            }
        }, 2000);

        // Starts at a value counted as failure, so if InitSdk throws, the fetch fails at once
        // instead of waiting for the timeout, and the Huawei lookup is skipped.
        int errCode = 1008610;
        try {
            errCode = MdidSdkHelper.InitSdk(AppSdk.getContext(), false, this);
            // The Huawei lookup races the identifier callback; deliverOnce keeps whichever reports
            // first.
            requestHuaweiId();
        } catch (Throwable e) {
        }

        // These init results mean no identifier callback will follow
        boolean failed = errCode == 1008610
                || errCode == 1008612
                || errCode == 1008611
                || errCode == 1008613;

        // This code is also treated as a failure and logged as a reflection-call problem.
        if (errCode == 1008615) {
            failed = true;
            Log.e("miit", "Reflection call failed!"
                    + "Please call JLibrary.InitEntry(base)");
        }

        startTime = SystemClock.elapsedRealtime();
        EventReporter.report("I_S", String.valueOf(errCode));

        // On failure the pending timeout is cancelled and false is delivered synchronously on the
        // calling thread.
        if (failed) {
            handler.removeCallbacksAndMessages(null);
            deliverOnce(false, "N/A");
        }
    }

    @Override
    public void OnSupport(boolean success, IdSupplier idSupplier) {
        // Cancels the timeout; each fetcher owns its handler, so only this fetcher's pending
        // timeout is removed.
        this.handler.removeCallbacksAndMessages(null);
        boolean found = false;
        String oaid;

        // A failed lookup yields N/A, a missing supplier or throwing read yields empty; found is
        // true even if getOAID returns empty, in which case the wrapper in requestOaid still
        // stores empty.
        if (!success) {
            oaid = "N/A";
        } else if (idSupplier != null) {
            try {
                oaid = idSupplier.getOAID();
                found = true;
            } catch (Exception e) {
                oaid = "";
            }
        } else {
            oaid = "";
        }

        // Reports the SDK success flag with the milliseconds since startTime was set in initSdk.
        String elapsed = String.valueOf(SystemClock.elapsedRealtime() - startTime);
        EventReporter.report("O_S", String.valueOf(success), elapsed);
        deliverOnce(found, oaid);
    }

    public static void deliver(OaidFetcher oaidFetcher, boolean model, String code) {
        oaidFetcher.deliverOnce(model, code);
    }

    public final void requestHuaweiId() {
        // Runs only when hasSuspiciousBrand returns true, and on its own thread so initSdk is not
        // held up by the lookup.
        if (!DeviceStateUtils.hasSuspiciousBrand()) {
            return;
        }

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info info
                            = AdvertisingIdClient.getAdvertisingIdInfo(AppSdk.getContext());
                    if (info != null) {
                        // A non-null info cancels the timeout and is delivered as successful;
                        // lookup exceptions are ignored and leave the other paths to decide.
                        handler.removeCallbacksAndMessages(null);
                        deliver(OaidFetcher.this, true, info.getId());
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * First-wins gate: the flag is claimed under this lock, but the callback runs outside it on
     * whichever thread delivered, main thread for the timeout, the worker for the Huawei id, or
     * the SDK's thread for OnSupport.
     */
    public final void deliverOnce(boolean model, String code) {
        synchronized (this) {
            if (resultSent) {
                return;
            }
            this.resultSent = true;
        }

        this.callback.onResult(model, code);
    }

    public interface ResultCallback {
        /**
         * Receives the success flag and the id, N/A, or empty string.
         */
        void onResult(boolean z, String oaid);
    }
}
