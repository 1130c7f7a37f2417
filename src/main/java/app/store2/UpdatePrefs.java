package app.store2;

import android.content.Context;

/**
 * The cloud tasks' intervals as the cloud config sets them (PropertyConfig), the default when unset.
 */
public final class UpdatePrefs {

    public static final UpdatePrefs INSTANCE = new UpdatePrefs();

    private UpdatePrefs() {
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return PropertyConfig.getLong(key, defaultValue);
    }
}
