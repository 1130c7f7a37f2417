/*
 * Formats a float with a DecimalFormat built from a decoded pattern on every call.
 */
package app.format.time;

import java.text.DecimalFormat;

import app.sdk.core.common.StringDecoder;

public class FloatFormat {

    public static String format(float number) {
        return new DecimalFormat(StringDecoder.decode("QU9E")).format(number);
    }
}
