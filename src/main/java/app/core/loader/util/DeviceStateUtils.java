package app.core.loader.util;

import android.os.Build;

/**
 * Checks on the device the app runs on.
 */
public final class DeviceStateUtils {

    private DeviceStateUtils() {
    }

    /** Whether the device is of a brand that has its own advertising-id service (Huawei, Honor). */
    public static boolean hasSuspiciousBrand() {
        String brand = Build.BRAND == null ? "" : Build.BRAND;
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return "huawei".equalsIgnoreCase(brand) || "honor".equalsIgnoreCase(brand)
                || "huawei".equalsIgnoreCase(maker) || "honor".equalsIgnoreCase(maker);
    }
}
