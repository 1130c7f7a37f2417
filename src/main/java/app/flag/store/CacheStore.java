/*
 * Keeps one persistent boolean flag in a SharedPreferences file and exposes it through the
 * EventBus interface as the shared INSTANCE. Each operation takes the static lock, gets the lazily
 * opened preferences from getPrefs, then reads or writes the value under flagKey. setFlag stores
 * true and reset stores false. Both use apply, so later reads see the new value at once while the
 * disk write finishes in the background. A flag that was never written reads as false.
 */
package app.flag.store;

import app.sdk.core.common.StringDecoder;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

public final class CacheStore implements EventBus {

    /**
     * Shared by all three flag operations, so a read never interleaves with a write from another
     * thread. getPrefs separately synchronizes on the instance while opening the file.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    public static final String flagKey = StringDecoder.decode("");
    public static final String prefsName = StringDecoder.decode("");
    public static final CacheStore INSTANCE = new CacheStore();
    /**
     * Volatile so that the double-checked read in getPrefs sees a fully published instance. It
     * stays null until the first call.
     */
    public static volatile SharedPreferences prefs = null;

    // Opens the preferences once, using double-checked locking.
    public final SharedPreferences getPrefs(Context activity) {
        if (prefs == null) {
            synchronized (this) {
                if (prefs == null) {
                    // Mode 0 is MODE_PRIVATE. Only the first caller's Context opens the file, and
                    // Contexts passed later are ignored.
                    prefs = activity.getSharedPreferences(prefsName, 0);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences;
    }

    @Override // app.flag.store.EventBus
    public boolean isFlagSet(Context activity) {
        boolean z;
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        lock.lock();
        try {
            z = INSTANCE.getPrefs(activity).getBoolean(flagKey, false);
        } finally {
            lock.unlock();
        }
        return z;
    }

    @Override // app.flag.store.EventBus
    public void setFlag(Context activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        lock.lock();
        try {
            SharedPreferences.Editor edit = INSTANCE.getPrefs(activity).edit();
            Intrinsics.checkNotNullExpressionValue(edit, StringDecoder.decode(""));
            edit.putBoolean(flagKey, true);
            edit.apply();
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }

    @Override // app.flag.store.EventBus
    public void reset(Context activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        lock.lock();
        try {
            SharedPreferences.Editor edit = INSTANCE.getPrefs(activity).edit();
            Intrinsics.checkNotNullExpressionValue(edit, StringDecoder.decode(""));
            edit.putBoolean(flagKey, false);
            edit.apply();
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }
}
