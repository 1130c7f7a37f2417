/*
 * Holds two fixed integer identifiers as compile-time constants.
 */
package app.ui.base2;

public final class Lambda {
    public static final int FIRST_ID = 2131689708;
    public static final int SECOND_ID = 2131689709;
}
