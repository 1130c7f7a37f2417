package base.update.storage;

import android.content.Context;

/**
 * Records, per plugin, when the user last took the install offered by an update prompt.
 */
public final class UpdateRecord {

    private static final String PREFS = "update_record";

    private UpdateRecord() {
    }

    public static void saveRecord(Context context, String pluginId) {
        if (pluginId == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(pluginId, System.currentTimeMillis()).apply();
    }

}
