/*
 * Holds two distinct int constants, attr01 and attr02, nothing else.
 */
package app.ui3;

public final class ErrorReporter {
    public static final int attr01 = 2131166193;

    public static final int attr02 = 2131166197;
}
