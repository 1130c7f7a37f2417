package app.core.util.storage;

import android.content.Context;

import net.obrodex.NetworkUtils;
import app.core.loader.util.DataEncoder;
import app.sdk.core.common.StringDecoder;

public class ApkUtils {
    public static int getNetworkType(final Context context) {
        return NetworkUtils.getNetworkCategory(context);
    }

    public static String createToken(final Context context) {
        return DataEncoder.encodeString(StringDecoder.decode("") + System.currentTimeMillis());
    }
}
