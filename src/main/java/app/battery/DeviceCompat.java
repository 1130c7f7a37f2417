package app.battery;

import app.crypto.util.SystemPropertyReader;

/**
 * Facts about the phone's system that the permission screens depend on.
 */
public final class DeviceCompat {

    /**
     * A system property (ro.miui.ui.version.name, ro.build.version.emui, ...); null when it can't
     * be read.
     */
    public static String getSystemProperty(String key) {
        return SystemPropertyReader.get(key, null);
    }

    /** A MIUI phone (its version property is set): overlay windows behave differently there. */
    public static boolean isSpecialDevice() {
        return getSystemProperty("ro.miui.ui.version.name") != null;
    }

    /** An EMUI phone (its version property is set), whose overlay windows need the older window type. */
    public static boolean isCompatMode() {
        return getSystemProperty("ro.build.version.emui") != null;
    }

    /** Whether the phone's settings screens follow MIUI's layout, which the guide texts describe differently. */
    public static boolean isSupported() {
        return isSpecialDevice();
    }
}
