// Stand-in for the device-identifier (OAID) library the app bundles for vendors' id services, which
// can't be had: a vendor's id SDK. It answers as
// a phone without that vendor's service: init reports unsupported and no id is given.
package device.id.oaid.core.vendor;

import android.content.Context;

public class VendorIdSdk {
    /** 1 when the vendor's service is there; a phone without it gets 0. */
    public int initSdk(Context context, Object listener) {
        return 0;
    }

    public boolean isSupported() {
        return false;
    }

    public String getOaid() {
        return null;
    }
}
