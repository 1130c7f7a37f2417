/*
 * Holds two fixed integer resource identifiers as constants.
 */
package app.startup.privacy;

public final class NotifyResIds {
    public static final int res1 = 2131165308;
    public static final int res2 = 2131165314;
}
