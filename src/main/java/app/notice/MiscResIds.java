/*
 * Holds four integer constants written as literals instead of being read from R.
 */
package app.notice;

public final class MiscResIds {
    public static final int miscRes01 = 2131034360;
    public static final int miscRes02 = 2131034310;
    public static final int miscRes03 = 2131034361;
    public static final int miscRes04 = 2131034314;
}
