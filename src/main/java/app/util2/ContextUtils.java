package app.util2;

import android.app.Activity;
import android.content.Context;

public final class ContextUtils {
    /**
     * A context is usable when it is set and, for an activity, the activity is neither finishing
     * nor destroyed.
     */
    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
