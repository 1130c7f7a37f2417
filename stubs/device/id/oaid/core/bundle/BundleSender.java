// Stand-in for the device-identifier (OAID) library the app bundles for vendors' id services, which
// can't be had: a vendor's id service reached
// through its system bundle. It answers as a phone without that service: unsupported, no id.
package device.id.oaid.core.bundle;

import android.content.Context;

public final class BundleSender {
    private BundleSender() {
    }

    public static boolean isSupported(Context context) {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
