package app.sdk.core.internal.common;

/** Null-safe text checks. */
public final class StringCheck {
    private StringCheck() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
