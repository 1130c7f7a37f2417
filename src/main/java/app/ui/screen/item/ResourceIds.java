/*
 * Sixteen distinct int constants whose values lie within 2131624231 to 2131624250. Inside that
 * span, 2131624233, 2131624234, 2131624240 and 2131624248 are unused.
 */
package app.ui.screen.item;

public final class ResourceIds {

    public static final int RES_1 = 2131624244;

    public static final int RES_10 = 2131624241;

    public static final int RES_11 = 2131624232;

    public static final int RES_12 = 2131624250;

    public static final int RES_2 = 2131624249;

    public static final int RES_3 = 2131624238;

    public static final int RES_4 = 2131624247;

    public static final int RES_5 = 2131624235;

    public static final int RES_6 = 2131624246;

    public static final int RES_7 = 2131624231;

    public static final int RES_8 = 2131624243;

    public static final int RES_9 = 2131624239;

    /**
     * These are declared after RES_9 rather than in name order. Each constant is independent, so
     * declaration order does not affect its value.
     */
    public static final int RES_13 = 2131624236;

    public static final int RES_14 = 2131624245;

    public static final int RES_15 = 2131624242;

    public static final int RES_16 = 2131624237;

}
