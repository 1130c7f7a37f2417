package app.core.loader;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.loader.util.DeviceInfo;

/**
 * The device headers that the SDK's HTTP requests carry (app.http.ContextHeaders adds them): the device id.
 */
public final class DeviceIdHelper {
    public static final String HEADER_DEVICE_ID = "X-Device-Id";

    private DeviceIdHelper() {
    }

    public static Map<String, String> getDeviceHeaders(Context context) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put(HEADER_DEVICE_ID, DeviceInfo.getDeviceId(context));
        return headers;
    }
}
