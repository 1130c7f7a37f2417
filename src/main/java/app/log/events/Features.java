/*
 * Holds a public mutable static flag that isEnabled reads. It starts false, and nothing in this
 * class sets it. The static block makes decoder calls and discards their results.
 */
package app.log.events;

import app.sdk.core.common.StringDecoder;

public final class Features {
    public static boolean enabled;

    public static final boolean isEnabled() {
        return enabled;
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
