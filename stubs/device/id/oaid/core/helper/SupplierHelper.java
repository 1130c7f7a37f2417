// Stand-in for the device-identifier (OAID) library the app bundles for vendors' id services, which
// can't be had: a vendor's id supplier. It answers
// as a phone without that service: unsupported, no id.
package device.id.oaid.core.helper;

import android.content.Context;

public final class SupplierHelper {
    private SupplierHelper() {
    }

    public static boolean isSupported() {
        return false;
    }

    public static String fetchOaid(Context context) {
        return null;
    }
}
