/*
 * Forty-nine distinct int constants with no behavior: RES_1 to RES_37, seven level-named values
 * and five style_value-named values. Because javac inlines each one, editing a value only reaches
 * code that is recompiled against this class.
 */
package app.ui.screen.item;

public final class ErrorReporter {
    /**
     * Suffix numbers do not track values. The run 2131231523 to 2131231528 is, in order, RES_24,
     * RES_8, RES_12, RES_1, RES_25 and RES_26.
     */
    public static final int RES_1 = 2131231526;
    public static final int RES_10 = 2131231488;
    public static final int RES_11 = 2131231247;
    public static final int RES_12 = 2131231525;
    public static final int RES_13 = 2131230892;
    public static final int RES_14 = 2131231310;
    public static final int RES_15 = 2131231581;
    public static final int RES_16 = 2131231227;
    public static final int RES_17 = 2131230867;
    public static final int RES_18 = 2131231574;
    public static final int RES_19 = 2131231311;
    public static final int RES_2 = 2131231619;
    public static final int RES_20 = 2131231122;
    public static final int RES_21 = 2131231585;
    public static final int RES_22 = 2131231500;
    public static final int RES_23 = 2131231088;
    public static final int RES_24 = 2131231523;
    public static final int RES_25 = 2131231527;
    public static final int RES_26 = 2131231528;
    public static final int RES_27 = 2131231092;
    public static final int RES_28 = 2131231582;
    public static final int RES_29 = 2131231511;
    public static final int RES_3 = 2131231307;
    public static final int RES_30 = 2131231512;
    public static final int RES_31 = 2131230875;
    public static final int RES_32 = 2131231515;
    public static final int RES_33 = 2131231502;
    public static final int RES_34 = 2131231613;
    public static final int RES_35 = 2131231513;
    public static final int RES_36 = 2131231486;
    public static final int RES_37 = 2131231255;
    public static final int RES_4 = 2131231605;
    public static final int RES_5 = 2131231257;
    public static final int RES_6 = 2131231141;
    public static final int RES_7 = 2131231254;
    public static final int RES_8 = 2131231524;
    public static final int RES_9 = 2131231081;

    /**
     * These level names repeat those in BundleSender with different values; level11 is 2131231159
     * here but 2131165594 there. Code must always qualify them with the owning class.
     */
    public static final int level11 = 2131231159;

    public static final int level18 = 2131231309;

    public static final int level21 = 2131231484;

    public static final int level25 = 2131231501;

    public static final int level3 = 2131230893;

    public static final int level4 = 2131230935;

    public static final int level8 = 2131231094;

    /**
     * style_value suffixes are not in value order. style_value_175 = 2131231620 is the largest,
     * while style_value_024 and style_value_088 are adjacent to RES_4 = 2131231605.
     */
    public static final int style_value_024 = 2131231603;

    public static final int style_value_088 = 2131231604;

    public static final int style_value_175 = 2131231620;

    public static final int style_value_179 = 2131231618;

    public static final int style_value_323 = 2131231614;

}
