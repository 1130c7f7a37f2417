package app.cache.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.loader.AppSdk;

/**
 * The SDK's own store of what it keeps about the install: account, device id, session, channel, tags,
 * a time range, a pending list, extra data, an update flag and numbers and texts by key. Kept in the
 * SDK context's preferences; without a context nothing is kept and reads give their defaults.
 */
public final class AppStorage {

    public static final String PREFS_NAME = "app_storage";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_SESSION = "session";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_TAGS = "tags";
    public static final String KEY_RANGE_CODE = "range_code";
    public static final String KEY_RANGE_START = "range_start";
    public static final String KEY_RANGE_END = "range_end";
    public static final String KEY_LIST = "list";
    public static final String KEY_EXTRA = "extra";
    public static final String KEY_UPDATED = "updated";

    private AppStorage() {
    }

    private static SharedPreferences prefs() {
        Context context = AppSdk.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void put(String key, Object value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static long getLong(String key, long defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    public static void setLong(String key, long value) {
        put(key, value);
    }

    public static void setString(String key, String value) {
        put(key, value);
    }

    public static boolean contains(String key) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.contains(key);
    }

    public static void saveAccount(String account) {
        put(KEY_ACCOUNT, account);
    }

    public static void saveDeviceId(String deviceId) {
        put(KEY_DEVICE_ID, deviceId);
    }

    public static void saveSession(String session) {
        put(KEY_SESSION, session);
    }

    public static void saveChannel(String channel) {
        put(KEY_CHANNEL, channel);
    }

    public static void saveExtra(String extra) {
        put(KEY_EXTRA, extra);
    }

    /** Adds a tag to the stored ones. */
    public static void saveTag(String tag) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        Set<String> tags = new HashSet<>(prefs.getStringSet(KEY_TAGS, new HashSet<String>()));
        tags.add(tag);
        put(KEY_TAGS, tags);
    }

    public static void saveRange(String code, long start, long end) {
        put(KEY_RANGE_CODE, code);
        put(KEY_RANGE_START, start);
        put(KEY_RANGE_END, end);
    }

    public static void putList(List<String> list) {
        put(KEY_LIST, new HashSet<>(list));
    }

    public static List<String> getStoredList() {
        SharedPreferences prefs = prefs();
        Set<String> set = prefs == null ? null : prefs.getStringSet(KEY_LIST, null);
        return set == null ? null : new ArrayList<>(set);
    }

    /** Marks that the app was updated since the last start. */
    public static void setFlag(boolean updated) {
        put(KEY_UPDATED, updated);
    }
}
