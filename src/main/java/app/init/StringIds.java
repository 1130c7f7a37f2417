package app.init;

/**
 * Holds a single string resource identifier as a compile-time constant.
 */
public final class StringIds {
    
    // String resource ID
    public static final int titleId = 2131623984;
}
