package compat.core.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resource look-ups that work on every Android version: the colour a colour resource holds.
 */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
