/*
 * Holds two fixed integer resource identifiers as compile-time constants.
 */
package app.crash.handler;

public final class ResIdsMisc {
    public static final int ID_1 = 2131230933;
    public static final int ID_2 = 2131230934;
}
