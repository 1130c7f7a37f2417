// Stand-in for the device-identifier (OAID) library the app bundles for vendors' id services, which
// can't be had: its debug log, which writes to logcat.
package device.id.oaid.core.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(part);
        }
        Log.d("OAID", builder.toString());
    }
}
