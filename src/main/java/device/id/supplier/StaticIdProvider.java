/*
 * Delegates to a static supplier helper, checking support without a context and fetching the OAID
 * with one. Returns null when unsupported.
 */
package device.id.supplier;

import android.content.Context;
import device.id.oaid.core.api.IdProvider;
import device.id.oaid.core.helper.SupplierHelper;
import device.id.oaid.core.log.Logger;

public class StaticIdProvider implements IdProvider {

    @Override
    public String getOaid(Context context) {
        if (context == null) return null;
        // Re-evaluated on every call, since no result is cached in this class.
        boolean supported = SupplierHelper.isSupported();
        Logger.log("getOAID", "isSupported", supported);
        if (!supported) return null;
        return SupplierHelper.fetchOaid(context);
    }
}
