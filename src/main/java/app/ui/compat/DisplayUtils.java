/*
 * Converts dp and sp to pixels and reports the screen height and the navigation bar height from
 * display metrics and a system setting. The int-only dpToPx uses a density read once from the
 * system resources when the class loads. The Context overloads read that context's current
 * metrics, so they follow configuration changes.
 */
package app.ui.compat;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.qmuiteam.qmui.util.QMUIDeviceHelper;

public class DisplayUtils {
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public static boolean hasForceFsgNavBar(Context context) {
        // Reads a global setting; when it is absent the default 0 makes this false.
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }

    public static int getNavigationBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // -1 means the platform defines no such dimension.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : -1;
    }

    public static int getScreenHeight(Context context) {
        int heightPixels = getDisplayMetrics2(context).heightPixels;
        // The navigation bar height is added to the metrics height only on Xiaomi devices with
        // that setting on.
        return (QMUIDeviceHelper.isXiaomi() && hasForceFsgNavBar(context)) ?
                heightPixels + getNavigationBarHeight(context) : heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the truncating cast rounds positive values to the nearest pixel: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * getDensity(context) + 0.5);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * DENSITY + 0.5f);
    }

    public static int spToPx(Context context, int sp) {
        return (int) (sp * getScaledDensity(context) + 0.5);
    }
}
