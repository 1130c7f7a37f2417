package app.cache.util;

import android.database.Cursor;

import app.account.sdk.AccountSdk;

/** Small account-part helpers: closing cursors quietly, and the optional features the host app turned on. */
public class CursorCloser {

    public static void close(Cursor cursor) {
        try {
            if (cursor != null) cursor.close();
        } catch (Throwable ignored) {
        }
    }

    /** Whether the host app lists the feature code (-4900 turns on every feature). */
    public static boolean isEnabled(int code) {
        if (AccountSdk.getStore() == null) return false;
        int[] codes = AccountSdk.getStore().getCodes();
        if (codes == null) return false;
        for (int c : codes) {
            if (c == -4900 || c == code) return true;
        }
        return false;
    }

    public static boolean isSupported(int code) {
        return isEnabled(code);
    }
}
