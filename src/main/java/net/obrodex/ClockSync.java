/*
 * Keeps a network-based wall-clock time by storing the time NtpClient last returned together with
 * SystemClock.elapsedRealtime() at that moment, so later reads add the elapsed time instead of
 * asking again. One shared instance is created lazily through InstanceHolder, and getCurrentTime
 * runs sync on the caller's thread the first time and again once an hour has passed.
 */
package net.obrodex;

import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.Executors;

import app.sdk.core.common.StringDecoder;

public class ClockSync {

    /**
     * Zero means no successful sync yet, which getCurrentTime checks.
     */
    public volatile long syncedTime;
    public volatile long elapsedAtSync;
    public NtpClient ntpClient = new NtpClient();

    public ClockSync() {
        Executors.newSingleThreadExecutor();
    }

    public static class InstanceHolder {
        public static final ClockSync INSTANCE = new ClockSync();

        public static ClockSync getInstance() {
            return INSTANCE;
        }
    }

    // 单例实现
    public static ClockSync getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 同步地获取时间，此函数只能在工作线程执行。
     *
     * @return milliseconds
     */
    public static long getTimeSafely() {
        // getCurrentTime may run sync on the calling thread, so the main thread is refused.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // DO NOT run in the main thread!
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return getInstance().getCurrentTime();
    }

    public final void sync(SyncListener listener) {
        if (ntpClient.requestTime(StringDecoder.decode(""), 10000)) {
            syncedTime = ntpClient.getNtpTime();
            elapsedAtSync = SystemClock.elapsedRealtime();
            if (listener != null) {
                listener.onSuccess(syncedTime);
            }
        } else {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    public final long getCurrentTime() {
        if (syncedTime == 0) {
            sync(null);
        } else {
            long cur = syncedTime + (SystemClock.elapsedRealtime() - elapsedAtSync);
            // 与上次同步至少要间隔1小时
            if (cur - syncedTime >= 3600 * 1000) {
                sync(null);
            }
            return cur;
        }
        // Reached only after a first sync attempt; if that attempt failed, the device clock is
        // used.
        return syncedTime != 0 ? syncedTime : System.currentTimeMillis();
    }

    public interface SyncListener {
        /**
         * Sync success.
         *
         * @param currentTimeMillis Current timestamp mills
         */
        void onSuccess(long currentTimeMillis);

        /**
         * Fail to sync.
         */
        void onFailure();
    }
}
