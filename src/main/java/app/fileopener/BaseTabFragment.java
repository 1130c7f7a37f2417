/*
 * Static entry points that show a short text message, from a string or a string resource, after
 * null-checking their arguments; every path hands off to Lambda.attributes, which decides how the
 * toast is shown.
 */
package app.fileopener;

import android.content.Context;

import app.sdk.core.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class BaseTabFragment {
    // Bit 4 of the mask selects the default duration of 0.
    public static void showDefault(Context context, String text, int duration, int mask, Object marker) {
        // Example: a mask of 4 or 6 forces duration 0, while a mask of 1 keeps the caller's
        // duration; the marker argument is never read.
        show(context, text, (mask & 4) != 0 ? 0 : duration);
    }

    public static final void showResource(Context context, int resId, int duration) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Lambda.showResource(context, resId, duration);
    }

    public static final void show(Context context, String str, int i) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Lambda.attributes(context, str, i);
    }
}
