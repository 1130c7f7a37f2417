/*
 * Delegates to a static helper that takes the context for both steps, returning null when it
 * reports no support and its OAID otherwise.
 */
package device.id.supplier;

import android.content.Context;
import device.id.oaid.core.api.IdProvider;
import device.id.oaid.core.bundle.BundleSender;
import device.id.oaid.core.log.Logger;

public class ReflectionIdProviderB implements IdProvider {

    @Override
    public String getOaid(Context context) {
        if (context == null) return null;
        boolean supported = BundleSender.isSupported(context);
        // The support result is logged on every call, before the early return.
        Logger.log("getOAID", "isSupported", supported);
        if (!supported) return null;
        return BundleSender.getOaid(context);
    }
}
