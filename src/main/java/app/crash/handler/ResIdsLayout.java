/*
 * Holds one fixed integer layout resource identifier as a compile-time constant.
 */
package app.crash.handler;

public final class ResIdsLayout {
    public static final int LAYOUT_ID = 2131428185;
}
