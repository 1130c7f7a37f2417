/*
 * Two static helpers: one forwards the network category lookup to NetworkUtils, and the other
 * hashes a decoded prefix joined with the current time in milliseconds.
 */
package app.core.util.storage;

import android.content.Context;

import net.obrodex.NetworkUtils;
import app.util.IoUtils;
import app.sdk.core.common.StringDecoder;

public class ApkUtils {
    public static int getNetworkType(final Context context) {
        return NetworkUtils.getNetworkCategory(context);
    }

    public static String createToken(final Context context) {
        return IoUtils.hashString(StringDecoder.decode("") + System.currentTimeMillis());
    }
}
