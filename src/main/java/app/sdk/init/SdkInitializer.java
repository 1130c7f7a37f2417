/*
 * Records in static SdkStatus fields whether the provider supports this context, then gates later
 * reads on that record; init must run first, because the other methods throw a RuntimeException
 * until it has.
 */
package app.sdk.init;

import android.content.Context;

import app.sdk.core.lib.internal.IdProvider;
import app.sdk.core.lib.internal.SdkStatus;

public class SdkInitializer {
    public static void init(Context cx) {
        SdkStatus.supported = IdProvider.Holder.instance.isSupported(cx.getApplicationContext());
        SdkStatus.initialized = true;
    }

    public static boolean isInitialized() {
        if (SdkStatus.initialized) {
            // Once initialized, this returns the support result rather than the flag itself.
            return SdkStatus.supported;
        }
        throw new RuntimeException("SDK Need Init First!");
    }

    public static String getOuid(Context cx) {
        if (SdkStatus.initialized) {
            String id = IdProvider.Holder.instance.getValue(cx.getApplicationContext(), "OUID");
            return id;
        }
        throw new RuntimeException("SDK Need Init First!");
    }
}
