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
}
