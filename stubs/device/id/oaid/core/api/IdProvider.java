// Stand-in for the device-identifier (OAID) library the app bundles for vendors' id services, which
// can't be had: only the members the app calls.
package device.id.oaid.core.api;

import android.content.Context;

/** One vendor's way to the device's OAID. */
public interface IdProvider {
    String getOaid(Context context);
}
