package app.http;

import android.content.Context;

import java.util.Map;

import app.core.loader.DeviceIdHelper;
import transport.RequestFactory;

public class ContextHeaders {
    /**
     * Passes every device header pair to the consumer, in the map's iteration order.
     */
    public static void addHeaders(Context context, RequestFactory.HeaderConsumer consumer) {
        for (Map.Entry<String, String> entry : DeviceIdHelper.getDeviceHeaders(context).entrySet()) {
            consumer.accept(entry.getKey(), entry.getValue());
        }
    }
}
