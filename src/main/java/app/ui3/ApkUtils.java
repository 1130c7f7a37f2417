/*
 * Holds 37 named int constants and no behavior. All values are distinct, and they follow no order
 * by name. Some of the names (level3, level4, level8, level11, level18, level21, level25) also
 * appear in the classes below with different values.
 */
package app.ui3;

public final class ApkUtils {

    /**
     * As static final ints with constant initializers, these are compile-time constants. The
     * compiler copies each value into every user, so a changed value takes effect only after those
     * users are recompiled.
     */
    public static final int attr01 = 2130904097;

    public static final int attr02 = 2130903907;

    public static final int attr03 = 2130903885;

    public static final int attr04 = 2130903838;

    public static final int attr05 = 2130903870;

    public static final int attr06 = 2130904095;

    public static final int attr07 = 2130903775;

    /**
     * The attrN and levelN names carry no order. level25 here is 2130904069, unrelated to
     * StringDecoder.level25, which is 16, so always qualify these names with the class.
     */
    public static final int level25 = 2130904069;

    public static final int attr08 = 2130904067;

    public static final int attr09 = 2130903869;

    public static final int attr10 = 2130904096;

    public static final int level21 = 2130904054;

    public static final int attr11 = 2130903047;

    public static final int attr12 = 2130904012;

    public static final int attr13 = 2130903868;

    public static final int attr14 = 2130903040;

    public static final int attr15 = 2130904037;

    public static final int attr16 = 2130903813;

    public static final int attr17 = 2130904068;

    public static final int attr18 = 2130903801;

    public static final int attr19 = 2130904094;

    public static final int attr20 = 2130904099;

    public static final int attr21 = 2130904157;

    public static final int level3 = 2130903055;

    public static final int attr22 = 2130903809;

    public static final int level11 = 2130903841;

    public static final int attr23 = 2130904078;

    public static final int attr24 = 2130904079;

    public static final int attr25 = 2130903043;

    public static final int attr26 = 2130904081;

    public static final int attr27 = 2130904077;

    public static final int level8 = 2130903811;

    public static final int attr28 = 2130904080;

    public static final int attr29 = 2130904062;

    public static final int attr30 = 2130903881;

    public static final int level4 = 2130903774;

    public static final int level18 = 2130903908;
}
