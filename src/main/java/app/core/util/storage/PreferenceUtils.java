/*
 * Thin wrappers over two SharedPreferences stores fetched through PrefsCache with the SDK context.
 * One is the PREFS_NAME store, read by getPrefs and written by getEditor; the other is reached
 * through getAppPrefs and getAppEditor. Each put method opens a fresh editor, writes one value and
 * calls apply, so the write is saved asynchronously. AppSdk.getContext() is read on every call, so
 * the SDK context must be available before any of these run.
 */
package app.core.util.storage;

import android.content.SharedPreferences;

import app.core.loader.AppSdk;
import app.core.loader.cache.PrefsCache;
import app.sdk.core.common.StringDecoder;

public class PreferenceUtils {
    /**
     * Built once at class load from CachePrefix's prefix plus a decoded suffix.
     */
    public static final String PREFS_NAME = CachePrefix.getPrefix() + StringDecoder.decode("");

    public static void putLong(String key, long value) {
        SharedPreferences.Editor prefs = getEditor();
        prefs.putLong(key, value);
        prefs.apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    /**
     * Reads from the app store, so a value saved with putLong is not seen here.
     */
    public static long getLongApp(String key, long defaultValue) {
        return getAppPrefs().getLong(key, defaultValue);
    }

    public static SharedPreferences.Editor getEditor() {
        return (PrefsCache.getInstance(AppSdk.getContext(), PREFS_NAME)).edit();
    }

    /**
     * Only stages the value. The caller must still call apply or commit on the same editor for it
     * to be saved.
     */
    public static void putInt(String key, int value, SharedPreferences.Editor editor) {
        editor.putInt(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static SharedPreferences getPrefs() {
        return PrefsCache.getInstance(AppSdk.getContext(), PREFS_NAME);
    }

    public static SharedPreferences.Editor getAppEditor() {
        return PrefsCache.getInstance(AppSdk.getContext(), StringDecoder.decode("")).edit();
    }

    public static void putLongDefault(String key, long value) {
        SharedPreferences.Editor prefs = getAppEditor();
        prefs.putLong(key, value);
        prefs.apply();
    }

    /**
     * Despite its name, this writes to the PREFS_NAME store through getEditor, while
     * putLongDefault and putBooleanDefault write to the app store.
     */
    public static void putIntDefault(String key, int value) {
        SharedPreferences.Editor prefs = getEditor();
        prefs.putInt(key, value);
        prefs.apply();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor prefs = getEditor();
        prefs.putBoolean(key, value);
        prefs.apply();
    }

    public static SharedPreferences getAppPrefs() {
        return PrefsCache.getInstance(AppSdk.getContext(), StringDecoder.decode(""));
    }

    public static boolean getBooleanApp(String key, boolean defaultValue) {
        return getAppPrefs().getBoolean(key, defaultValue);
    }

    public static void putBooleanDefault(String key, boolean value) {
        SharedPreferences.Editor prefs = getAppEditor();
        prefs.putBoolean(key, value);
        prefs.apply();
    }
}
