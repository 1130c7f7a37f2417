package app.core.loader.util;

import android.content.Context;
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

    /** Whether the app runs on an emulator (the usual build fingerprints of the SDK's images). */
    public static boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator") || model.contains("Emulator")
                || model.contains("Android SDK built for") || hardware.contains("goldfish")
                || hardware.contains("ranchu");
    }

    /**
     * Whether the app may install the packages it downloads (the update prompts label a local plugin file
     * "install" or "non_install" by it): from Android 8 the user's "install unknown apps" grant for this app.
     */
    public static boolean isAppInstalled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }
}
