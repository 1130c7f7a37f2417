/*
 * Returns the cached device id, or a fixed string of 'f' characters when there is no DeviceInfo or
 * its id is empty; the deprecated method simply delegates to it.
 */
package app.device;

import android.content.Context;

import app.sdk.core.internal.common.StringCheck;

public class DeviceIdUtil {

    public static String getId(Context context) {
        DeviceInfo info = DeviceIdCache.get(context);
        if (info != null && !StringCheck.isEmpty(info.getId())) {
            return info.getId();
        } else {
            return "ffffffffffffffffffffffff";
        }
    }

    @Deprecated
    public static String getIdLegacy(Context context) {
        return getId(context);
    }
}
