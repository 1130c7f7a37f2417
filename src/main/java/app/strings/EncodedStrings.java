package app.strings;

/**
 * The hidden names the environment checks look for (hook frameworks' names, a hook class, a stack-frame marker).
 * Their text is hidden in the project, so they are held empty here.
 */
public final class EncodedStrings {

    public static final String[] encodedHookNames = {};
    public static final byte[] encodedClassName = {};
    public static final byte[] encodedFrameMarker = {};

    private EncodedStrings() {
    }
}
