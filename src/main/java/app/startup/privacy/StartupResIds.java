/*
 * Holds three fixed integer resource identifiers as constants.
 */
package app.startup.privacy;

public final class StartupResIds {
    public static final int res1 = 2131034238;
    public static final int res2 = 2131034232;
    public static final int res3 = 2131034236;
}
