package app.storage;

/**
 * The hex digits, indexed by a nibble's value.
 */
public final class HexDigits {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
}
