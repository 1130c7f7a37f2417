/*
 * Four fixed int constants named for elevation, margin, padding and radius, shared as compile-time
 * values.
 */
package app.ui.list.res;

public final class BundleSender {
    public static final int elevation = 2131034289;
    public static final int margin = 2131034287;
    public static final int padding = 2131034294;
    public static final int radius = 2131034296;
}
