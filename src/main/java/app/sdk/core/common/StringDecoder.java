/*
 * Decodes strings through one shared StringCipher instance, passing the same fixed key on every
 * call.
 */
package app.sdk.core.common;

import lib.util.text.encoding.cipher.StringCipher;

public final class StringDecoder {
    public static final StringCipher decoder = new StringCipher();

    public static String decode(String decode) {
        return decoder.decode(decode, "battery_matrices");
    }
}
