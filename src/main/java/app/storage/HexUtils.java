package app.storage;

import java.util.Arrays;

import okio.ByteString;

public final class HexUtils {
    /**
     * Null yields null. ByteString gets a copy, never the caller's array.
     */
    public static final String encode(byte[] bytes) {
        byte[] hexU = bytes;
        if (hexU == null) {
            return null;
        }
        byte[] copyOf = Arrays.copyOf(hexU, hexU.length);
        return okio.ByteString.of(copyOf).hex();
    }
}
