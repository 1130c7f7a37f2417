/*
 * Twenty-six compile-time int constants with no behavior, in two groups: RES_1 to RES_19 and seven
 * level-named values. All of them are distinct, so they can share one switch without duplicate
 * case labels.
 */
package app.ui.screen.item;

public final class BundleSender {

    /**
     * Name suffixes do not follow value order. RES_4, RES_19, RES_2 and RES_1 hold 2131165730 to
     * 2131165733 in that order.
     */
    public static final int RES_1 = 2131165733;

    public static final int RES_10 = 2131165595;

    public static final int RES_11 = 2131165402;

    public static final int RES_12 = 2131165736;

    public static final int RES_13 = 2131165534;

    public static final int RES_14 = 2131165756;

    public static final int RES_15 = 2131165488;

    public static final int RES_16 = 2131165503;

    public static final int RES_17 = 2131165403;

    public static final int RES_18 = 2131165751;

    public static final int RES_19 = 2131165731;

    public static final int RES_2 = 2131165732;

    public static final int RES_3 = 2131165556;

    public static final int RES_4 = 2131165730;

    public static final int RES_5 = 2131165457;

    public static final int RES_6 = 2131165753;

    public static final int RES_7 = 2131165598;

    public static final int RES_8 = 2131165450;

    public static final int RES_9 = 2131165735;

    /**
     * The level values lie among the RES values; for example, level3 = 2131165451 sits just after
     * RES_8 = 2131165450.
     */
    public static final int level11 = 2131165594;

    public static final int level18 = 2131165734;

    public static final int level21 = 2131165750;

    public static final int level25 = 2131165757;

    public static final int level3 = 2131165451;

    public static final int level4 = 2131165456;

    public static final int level8 = 2131165526;

}
