// Stand-in for the device-identifier (OAID) library the app bundles for vendors' id services, which
// can't be had: a vendor's id service reached
// through a system class. It answers as a phone without that service: unsupported, no id.
package device.id.oaid.core.property;

import android.content.Context;

public final class ReflectionOaid {
    private ReflectionOaid() {
    }

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
