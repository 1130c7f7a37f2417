/*
 * Exposes one shared instance whose init passes the context to ActionItem.instance and returns its
 * boolean result.
 */
package app.util4;

import android.content.Context;

import app.main.core.sdk.init.ActionItem;

public final class Support {

    public static final Support instance;
    static {
        instance = new Support();
    }

    public final boolean init(Context context) {
        return ActionItem.instance.init(context);
    }

}
