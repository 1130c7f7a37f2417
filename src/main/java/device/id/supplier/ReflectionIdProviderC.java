/*
 * Delegates to a reflection-based helper whose support check takes no context, while its fetch
 * uses it. Returns null when unsupported.
 */
package device.id.supplier;

import android.content.Context;
import device.id.oaid.core.api.IdProvider;
import device.id.oaid.core.log.Logger;
import device.id.oaid.core.property.ReflectionOaid;

public class ReflectionIdProviderC implements IdProvider {

    @Override
    public String getOaid(Context context) {
        if (context == null) return null;
        // Unlike the fetch below, this check does not depend on the context.
        boolean supported = ReflectionOaid.isSupported();
        Logger.log("getOAID", "isSupported", supported);
        if (!supported) return null;
        return ReflectionOaid.getOaid(context);
    }
}
