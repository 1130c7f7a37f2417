/*
 * Stand-in for the login SDK's client (outside code, not served): the app-info sync hands it the context and the
 * SDK's settings after each sync; there is no SDK behind it, so it only keeps them.
 */
package app.sdk.core.util;

import android.content.Context;
import android.os.Bundle;

public final class SdkClient {
    public static final SdkClient INSTANCE = new SdkClient();

    public Context context;
    public Bundle config;

    public final SdkClient getInstance() {
        return this;
    }

    public final void init(Context context, Bundle config) {
        this.context = context;
        this.config = config;
    }
}
