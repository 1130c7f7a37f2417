/*
 * Copies device-identifying headers onto an OkHttp request builder.
 */
package app.http;

import android.content.Context;

import java.util.Map;

import app.core.loader.DeviceIdHelper;
import okhttp3.Request;

public class ContextHeaders {
    public static void addHeaders(Context context, Request.Builder consumer) {
        // Each entry from the helper's map is added with addHeader, which appends to, rather than
        // replaces, any header of the same name already on the builder.
        for (Map.Entry<String, String> entry : DeviceIdHelper.getDeviceHeaders(context).entrySet()) {
            consumer.addHeader(entry.getKey(), entry.getValue());
        }
    }
}
