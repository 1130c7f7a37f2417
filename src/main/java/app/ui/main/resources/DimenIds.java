/*
 * Copies dimension resource identifiers from R.dimen into constants so code can read sizes through
 * this class, for example with Resources.getDimensionPixelSize; the values are ids, not sizes.
 */
package app.ui.main.resources;

import com.velvoro.fengpansqaorcts.R;

public final class DimenIds {
    public static final int dimenId01 = R.dimen.dimen_id_01;
    public static final int dimenId02 = R.dimen.dimen_id_02;
    public static final int dimenId03 = R.dimen.dimen_id_03;
    public static final int dimenId04 = R.dimen.dimen_id_04;
    public static final int dimenId05 = R.dimen.dimen_id_05;
    public static final int dimenId06 = R.dimen.dimen_id_06;
    public static final int dimenId07 = R.dimen.dimen_id_07;
    public static final int dimenId08 = R.dimen.dimen_id_08;
    public static final int dimenId09 = R.dimen.dimen_id_09;
    public static final int dimenId10 = R.dimen.dimen_id_10;
    public static final int dimenId11 = R.dimen.dimen_id_11;
    /**
     * level3, level11, level8 and level4 share their names with fields in DrawableIds and
     * StringIds, but here they come from R.dimen and name dimension resources.
     */
    public static final int level3 = R.dimen.level_3;
    public static final int dimenId13 = R.dimen.dimen_id_13;
    public static final int level11 = R.dimen.level_11;
    public static final int dimenId15 = R.dimen.dimen_id_15;
    public static final int level8 = R.dimen.level_8;
    public static final int dimenId17 = R.dimen.dimen_id_17;
    public static final int level4 = R.dimen.level_4;
}
