/*
 * Holds one fixed integer identifier as a compile-time constant.
 */
package app.ui.base2;

public final class ColorIds {
    public static final int ID = 2131165290;
}
