/*
 * Wraps one lazily opened shared preferences file with static typed getters and setters. Every
 * access locks on the class, each write commits synchronously, and any failure is swallowed:
 * setters then do nothing and getters return the caller's default.
 */
package app.prefs2;

import android.content.SharedPreferences;

import app.clean.ScanEngine;

public class PrefsStore {
    /**
     * This field is public and mutable and stays null until getPrefs first runs.
     */
    public static SharedPreferences prefs;

    public static void putBoolean(String key, boolean value) {
        try {
            synchronized (PrefsStore.class) {
                // commit blocks until the value is written, so a read right after sees it.
                getPrefs().edit().putBoolean(key, value).commit();
            }
        } catch (Throwable th) {
        }
    }

    public static void putString(String key, String value) {
        try {
            synchronized (PrefsStore.class) {
                getPrefs().edit().putString(key, value).commit();
            }
        } catch (Throwable th) {
        }
    }

    public static String getString(String key, String _default) {
        try {
            synchronized (PrefsStore.class) {
                return getPrefs().getString(key, _default);
            }
        } catch (Throwable th) {
            // The default is also returned if the stored value has another type and the read
            // throws.
            return _default;
        }
    }

    public static void putLong(String key, Long value) {
        try {
            synchronized (PrefsStore.class) {
                // A null value fails while unboxing; the catch swallows it, so nothing is stored.
                getPrefs().edit().putLong(key, value.longValue()).commit();
            }
        } catch (Throwable th) {
        }
    }

    public static Long getLong(String key, long _default) {
        try {
            synchronized (PrefsStore.class) {
                return Long.valueOf(getPrefs().getLong(key, _default));
            }
        } catch (Throwable th) {
            return Long.valueOf(_default);
        }
    }

    public static boolean getBoolean(String key, boolean _default) {
        try {
            synchronized (PrefsStore.class) {
                return getPrefs().getBoolean(key, _default);
            }
        } catch (Throwable th) {
            return _default;
        }
    }

    /**
     * On the first call this opens the file named default_shared_prefs in private mode using the
     * application context from ScanEngine, and later calls reuse that same instance.
     */
    public static SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences;
        synchronized (PrefsStore.class) {
            synchronized (PrefsStore.class) {
                if (prefs == null) {
                    prefs = ScanEngine.instance.getAppContext().getSharedPreferences("default_shared_prefs", 0);
                }
            }
            sharedPreferences = prefs;
        }
        return sharedPreferences;
    }
}
