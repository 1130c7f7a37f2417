package util.res.helper;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads the plain value a resource id holds (an integer, colour or boolean), as GuideSpec asks for
 * its fallbacks.
 */
public final class ResourceUtil {
    public static int getResource(Context context, int resId) {
        TypedValue value = new TypedValue();
        context.getResources().getValue(resId, value, true);
        return value.data;
    }
}
