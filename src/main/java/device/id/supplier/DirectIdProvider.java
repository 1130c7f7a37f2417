/*
 * Creates and initializes a vendor SDK lazily on the first call and caches whether initialization
 * returned 1. Each call returns the SDK's OAID only when that cached result and the SDK's own
 * support check both pass.
 */
package device.id.supplier;

import android.content.Context;
import device.id.oaid.core.api.IdProvider;
import device.id.oaid.core.log.Logger;
import device.id.oaid.core.vendor.VendorIdSdk;

public class DirectIdProvider implements IdProvider {

    public VendorIdSdk sdk;
    public boolean initialized = false;
    public boolean supported = false;

    @Override
    public String getOaid(Context context) {
        if (context == null) return null;

        // Runs once per instance even if initialization fails, so later calls reuse a false result
        // instead of retrying.
        if (!initialized) {
            sdk = new VendorIdSdk();
            supported = sdk.initSdk(context, null) == 1;
            initialized = true;
        }

        Logger.log("getOAID", "isSupported", supported);
        if (!supported || !sdk.isSupported()) return null;

        return sdk.getOaid();
    }
}
