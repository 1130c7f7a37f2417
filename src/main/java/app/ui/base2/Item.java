/*
 * Holds three fixed integer identifiers as compile-time constants.
 */
package app.ui.base2;

public final class Item {
    public static final int FIRST_ID = 2131231630;
    public static final int SECOND_ID = 2131230984;
    public static final int THIRD_ID = 2131231436;
}
