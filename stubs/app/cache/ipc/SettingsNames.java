/*
 * Stand-in for the device-identifier SDK (outside code: OAID and similar ids are not available here). It answers no
 * ids, which the callers send as empty.
 */
package app.cache.ipc;

import android.content.Context;

public final class SettingsNames {
    private SettingsNames() {
    }

    public static String getPrimaryId(Context context) {
        return null;
    }

    public static String getSecondaryId(Context context) {
        return null;
    }
}
