/*
 * Gathers int constants for drawing-related lookups in one place: sixteen fixed literal values
 * numbered in sequence, then two ids taken from the generated R class. The literals stay exactly
 * as written in source, while the two R references follow whatever the app's resource build
 * assigns.
 */
package app.sdk.config2;

import com.velvoro.fengpansqaorcts.R;

public final class DrawableIds
{
    public static final int drawableId01 = 2131231313;
    public static final int drawableId02 = 2131231581;
    public static final int drawableId03 = 2131231098;
    public static final int drawableId04 = 2131231568;
    public static final int drawableId05 = 2131231038;
    public static final int drawableId06 = 2131231540;
    public static final int drawableId07 = 2131230807;
    public static final int drawableId08 = 2131231170;
    public static final int drawableId09 = 2131231106;
    public static final int drawableId10 = 2131231090;
    public static final int drawableId11 = 2131231130;
    public static final int drawableId12 = 2131231495;
    public static final int drawableId13 = 2131230899;
    public static final int drawableId14 = 2131231160;
    public static final int drawableId15 = 2131231617;
    public static final int drawableId16 = 2131231097;
    /**
     * Unlike the literals above, these two read R.id rather than a drawable table, so their values
     * change whenever the app's resources are rebuilt.
     */
    public static final int drawableIdIcon = R.id.drawableIdIcon;
    public static final int drawableIdPivot = R.id.drawableIdPivot;
}
