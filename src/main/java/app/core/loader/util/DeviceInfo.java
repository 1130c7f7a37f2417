package app.core.loader.util;

import android.content.Context;

import app.device.DeviceIdUtil;

/**
 * The device facts the SDK reports: its device id.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getDeviceId(Context context) {
        return DeviceIdUtil.getId(context);
    }

    /** Keeps the device id in the SDK's store. */
    public static void store(Context context) {
        app.cache.store.AppStorage.saveDeviceId(getDeviceId(context));
    }
}
