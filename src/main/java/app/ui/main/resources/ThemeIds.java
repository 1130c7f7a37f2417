/*
 * Defines four theme mode numbers and an array of theme attribute ids.
 */
package app.ui.main.resources;

import com.velvoro.fengpansqaorcts.R;

public final class ThemeIds {
    public static final int modeLight = 1;
    public static final int modeDark = 2;
    public static final int modeDefault = 0;
    public static final int modeSystem = 3;

    /**
     * The order is light, dark, default, system, which does not follow the mode numbers:
     * themeIds[modeLight] with modeLight 1 yields theme_mode_dark.
     */
    public static final int[] themeIds = {
            R.attr.theme_mode_light,
            R.attr.theme_mode_dark,
            R.attr.theme_mode_default,
            R.attr.theme_mode_system,
    };
}
