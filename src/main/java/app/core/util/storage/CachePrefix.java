package app.core.util.storage;

import app.sdk.core.common.StringDecoder;

/**
 * The prefix put before the names of the SDK's preference files and upload task keys. Its text is
 * one of the hidden strings, so it reads through StringDecoder like the names it prefixes.
 */
public final class CachePrefix {
    public static final String PREFIX = StringDecoder.decode("");

    public static String getPrefix() {
        return PREFIX;
    }

    public static String decode() {
        return PREFIX;
    }
}
