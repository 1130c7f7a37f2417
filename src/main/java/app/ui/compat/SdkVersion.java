/*
 * Reports whether the device runs API level 28 or later.
 */
package app.ui.compat;

import android.os.Build;

public class SdkVersion {
    public static boolean isAtLeastApi28() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
