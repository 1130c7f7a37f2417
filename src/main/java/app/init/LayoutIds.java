package app.init;

/**
 * Layout resource identifiers.
 */
public final class LayoutIds {
    /**
     * Layout resource identifier.
     */
    public static final int layoutId = 2131427459;
}
