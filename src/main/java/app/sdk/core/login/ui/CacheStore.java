/*
 * Holds one static callback that init sets and getFactory returns. It is null until init is first
 * called, and each later init replaces it.
 */
package app.sdk.core.login.ui;

import android.content.Context;

public class CacheStore {

    public static Factory factory = null;

    public interface Factory {
        /**
         * 回调，由持有者触发
         */
        void execute();
    }

    public static void init(Context context, Factory factory) {
        CacheStore.factory = factory;
    }

    public static Factory getFactory() {
        return factory;
    }
}
