package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {
    /**
     * Every value lives in one shared preferences file opened with mode 0 (MODE_PRIVATE).
     */
    private static final String PREF = "nox_pref";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREF, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    /**
     * apply() updates memory at once but writes to disk asynchronously, so a read right after sees
     * the new value.
     */
    public static void setInt(Context context, String key, int value) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.putLong(key, value);
        edit.apply();
    }
}
