package app.core.util;

import app.sdk.core.common.StringDecoder;

/** Keys of the event SDK's remote switches. */
public final class Ids {
    public static final String FEATURE_ID = StringDecoder.decode("");

    private Ids() {
    }
}
