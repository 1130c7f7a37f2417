/*
 * Holds a single int constant, attr01, and nothing else.
 */
package app.ui3;

public final class BundleSender {
    public static final int attr01 = 2131034600;
}
