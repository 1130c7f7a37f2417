package app.core.loader.util;

import java.nio.charset.StandardCharsets;

/**
 * The byte-array form of the project's hidden strings. Like {@code app.sdk.core.common.StringDecoder}, it decodes
 * nothing: each byte is handed on unchanged as one character.
 */
public final class NibbleCodec {

    private NibbleCodec() {
    }

    public static String decode(byte[] data) {
        if (data == null) {
            return null;
        }
        return new String(data, StandardCharsets.ISO_8859_1);
    }
}
