/*
 * Declares twenty distinct int constants that callers receive inlined at compile time; its level
 * names repeat names found in the sibling classes but hold different values, so refer to them
 * through the class name.
 */
package app.resources2;

public final class ViewIds {
    public static final int viewRes01 = 2131427353;
    public static final int viewRes02 = 2131427352;
    public static final int viewRes03 = 2131427345;
    public static final int viewRes04 = 2131427350;
    public static final int viewRes05 = 2131427340;
    public static final int viewRes06 = 2131427349;
    public static final int viewRes07 = 2131427331;
    /**
     * viewRes08 stands apart at 2131428248; all other values here lie between 2131427328 and
     * 2131427355.
     */
    public static final int viewRes08 = 2131428248;
    public static final int viewRes09 = 2131427347;
    public static final int viewRes10 = 2131427328;
    public static final int viewRes11 = 2131427344;
    public static final int viewRes12 = 2131427341;
    public static final int level3 = 2131427333;
    public static final int viewRes13 = 2131427342;
    public static final int level11 = 2131427346;
    public static final int viewRes14 = 2131427330;
    public static final int level8 = 2131427343;
    public static final int viewRes15 = 2131427351;
    public static final int level4 = 2131427339;
    public static final int level18 = 2131427355;
}
