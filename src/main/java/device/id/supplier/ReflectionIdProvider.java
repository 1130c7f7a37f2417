/*
 * Runs a static SDK initializer once per instance. On each call it asks the initializer whether it
 * took effect and, if so, returns its value for the context, or otherwise null.
 */
package device.id.supplier;

import android.content.Context;
import device.id.oaid.core.api.IdProvider;
import app.sdk.init.SdkInitializer;
import device.id.oaid.core.log.Logger;

public class ReflectionIdProvider implements IdProvider {

    public boolean initialized = false;

    @Override
    public String getOaid(Context context) {
        if (context == null) return null;

        if (!initialized) {
            SdkInitializer.init(context);
            initialized = true;
        }

        // Queried on every call rather than cached, so a later change in the initializer's state
        // is seen.
        boolean supported = SdkInitializer.isInitialized();
        Logger.log("getOAID", "isSupported", supported);
        if (!supported) return null;

        return SdkInitializer.getOuid(context);
    }
}
