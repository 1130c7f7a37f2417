package app.store;

import android.content.Context;

/**
 * Keeps the VIP state that the rights check of the paywall found (the server's rights status), in a preferences file
 * of its own that no other flag shares; {@code AppPrefs.isVip()} reads it back.
 */
public final class VipStatusStore {
    /** The VIP record's own preferences file and key. */
    public static final String PREFS_NAME = "vip_state";
    public static final String KEY_VIP = "vip";

    private static final VipStatusStore INSTANCE = new VipStatusStore();

    public static VipStatusStore getInstance() {
        return INSTANCE;
    }

    public void saveVipState(Context context, boolean vip) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_VIP, vip).apply();
    }

    /** The saved VIP state: unpaid until the rights check saved otherwise. */
    public boolean isVip(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_VIP, false);
    }
}
