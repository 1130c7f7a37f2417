package lib.device;

import android.content.Context;
import android.os.Build;

/**
 * The device's system version.
 */
public final class DeviceProps {

    private DeviceProps() {
    }

    public static String getVersion(Context context) {
        return Build.VERSION.RELEASE;
    }
}
