package lib.util.text.encoding.cipher;

/**
 * The cipher behind {@code app.sdk.core.common.StringDecoder}. The project's strings are kept as they are:
 * decode hands its text on unchanged.
 */
public final class StringCipher {
    public String decode(String text, String key) {
        return text;
    }
}
