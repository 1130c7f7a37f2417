/*
 * Declares fifteen named int constants with no behaviour; as compile-time constants they are
 * copied into calling code at compile time, so a change here needs those callers rebuilt.
 */
package app.resources2;

public final class ColorIds {
    public static final int colorRes01 = 2131099709;
    public static final int colorRes09 = 2131100850;
    public static final int colorRes02 = 2131099690;
    public static final int colorRes10 = 2131100849;
    public static final int colorRes03 = 2131099670;
    public static final int colorRes11 = 2131100847;
    public static final int colorRes04 = 2131099657;
    public static final int colorRes05 = 2131099708;
    public static final int colorRes06 = 2131099702;
    public static final int level3 = 2131099671;
    public static final int colorRes07 = 2131099703;
    /**
     * level11 sits with colorRes09 to colorRes11 between 2131100846 and 2131100850; every other
     * value here lies between 2131099657 and 2131099709.
     */
    public static final int level11 = 2131100846;
    public static final int colorRes08 = 2131099658;
    public static final int level8 = 2131099707;
    public static final int level4 = 2131099689;
}
