package app.store;

import android.content.Context;

import app.core.util.storage.PreferenceUtils;
import app.sdk.core.common.StringDecoder;

/**
 * Keeps the VIP state that the rights check of the paywall found (the server's rights status), in the app's
 * preferences.
 */
public final class VipStatusStore {
    private static final VipStatusStore INSTANCE = new VipStatusStore();

    public static VipStatusStore getInstance() {
        return INSTANCE;
    }

    public void saveVipState(Context context, boolean vip) {
        PreferenceUtils.putBooleanDefault(StringDecoder.decode(""), vip);
    }
}
