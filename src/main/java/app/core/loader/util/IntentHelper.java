package app.core.loader.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * System services and activity starts that never throw to the caller.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    /** The system service of that name, or null if the context can't give it. */
    public static Object getService(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        try {
            return context.getSystemService(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Starts the activity (in a new task when the context is no activity); false if it could not. */
    public static boolean startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
