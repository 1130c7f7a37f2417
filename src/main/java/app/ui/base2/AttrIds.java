/*
 * Holds one fixed integer identifier as a compile-time constant.
 */
package app.ui.base2;

public final class AttrIds {
    public static final int ID = 2131427363;
}
