package app.sdk.config2;

/**
 * Plain compile-time constants: the compiler inlines them into each user, so changing a value
 * needs those users rebuilt too.
 */
public final class ResIds
{
    public static final int resId01 = 2131624876;
    public static final int resId02 = 2131624875;
    public static final int resId03 = 2131624869;
    public static final int resId04 = 2131624873;
    public static final int resId05 = 2131624864;
    public static final int resId06 = 2131624884;
    public static final int resId07 = 2131624882;
    public static final int resId08 = 2131624872;
    public static final int resId09 = 2131624880;
    public static final int resId10 = 2131624861;
    public static final int resId11 = 2131624878;
    public static final int resId12 = 2131624871;
    public static final int resId13 = 2131624859;
    public static final int resId14 = 2131624879;
    public static final int resId15 = 2131624868;
    public static final int resId16 = 2131624883;
    public static final int resId17 = 2131624865;
    public static final int resId18 = 2131624862;
    public static final int resId19 = 2131624866;
    public static final int resId20 = 2131624870;
    public static final int resId21 = 2131624886;
    public static final int resId22 = 2131624860;
    public static final int resId23 = 2131624885;
    public static final int resId24 = 2131624867;
    public static final int resId25 = 2131624881;
    public static final int resId26 = 2131624874;
    public static final int resId27 = 2131624863;
    public static final int resId28 = 2131624877;
}
