/*
 * Groups four int color resource id constants so code can refer to them by name.
 */
package app.ui.status;

public final class ColorResourceIds {
    public static final int COLOR_7F05011A = 2131034394;
    public static final int COLOR_7F050118 = 2131034392;
    public static final int COLOR_7F05011D = 2131034397;
    public static final int COLOR_7F050119 = 2131034393;

}
