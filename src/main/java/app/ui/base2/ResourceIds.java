/*
 * Holds two fixed integer identifiers as compile-time constants.
 */
package app.ui.base2;

public final class ResourceIds {
    public static final int FIRST_ID = 2131034177;
    public static final int SECOND_ID = 2131034227;
}
