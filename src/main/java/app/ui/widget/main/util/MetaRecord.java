package app.ui.widget.main.util;

import app.core.loader.AppSdk;
import app.sdk.core.common.StringDecoder;
import app.util2.PrefUtils;

/**
 * The memory-boost splash's stored state, which the splash reads when it starts (0: first boost with the
 * scan spinner, 1 and 2: the later states): the splash advances it when it leaves for the paywall.
 */
public final class MetaRecord {
    public static final MetaRecord decode = new MetaRecord();

    private MetaRecord() {
    }

    public void decode() {
        int state = PrefUtils.getInt(AppSdk.getContext(), StringDecoder.decode(""), 0);
        PrefUtils.setInt(AppSdk.getContext(), StringDecoder.decode(""), state + 1);
    }
}
