/*
 * Turns a byte count into short text. formatSizeVerbose picks a unit by threshold, divides by the
 * matching power of 1024, rounds through formatFloat and appends a decoded suffix chosen by the
 * verbose flag. formatSize is the non-verbose shortcut.
 */
package app.util4;

import android.os.Build;

import app.sdk.core.common.StringDecoder;

public class FileSizeFormatter {

    public static String formatSize(long bytes) {
        return formatSizeVerbose(bytes, false);
    }

    public static final float toKilobytes(long bytes) {
        int sdkInt = Build.VERSION.SDK_INT;
        return (float) bytes / 1024.0F;
    }

    public static String formatSizeVerbose(long bytes, boolean verbose) {
        // Counts below 10 print as the raw integer plus a suffix, with no division.
        if (bytes < 10L) {
            if (verbose) {
                return bytes + StringDecoder.decode("IA==");
            }
            return bytes + StringDecoder.decode("IA==");
        }
        // Counts from 10 to 10239 go to kilobytes: 5000 / 1024 = 4.8828, which formatFloat turns
        // into 4.88.
        if (bytes < 10240L) {
            float f = toKilobytes(bytes);
            if (verbose) {
                return formatFloat(f) + StringDecoder.decode("Qio2");
            }
            return formatFloat(f) + StringDecoder.decode("KSM=");
        }
        // Megabytes run up to 1048575999 bytes, so a count just below that limit formats as 999.
        if (bytes < 1048576000L) {
            float f = toMegabytes(bytes);
            if (verbose) {
                return formatFloat(f) + StringDecoder.decode("Qiw2");
            }
            return formatFloat(f) + StringDecoder.decode("LyM=");
        }
        float f = toGigabytes(bytes);
        if (verbose) {
            return formatFloat(f) + StringDecoder.decode("QiY2");
        }
        return formatFloat(f) + StringDecoder.decode("JSM=");
    }

    public static float toMegabytes(long bytes) {
        int sdkInt = Build.VERSION.SDK_INT;
        return (float) bytes / 1.048576E06F;
    }

    public static float toGigabytes(long bytes) {
        int sdkInt = Build.VERSION.SDK_INT;
        return (float) bytes / 1.0737418E09F;
    }

    /**
     * Precision drops as the value grows: 150.7 truncates to 150, 12.34 rounds to 12.3, and 4.8828
     * rounds to 4.88.
     */
    public static String formatFloat(float value) {
        if (value >= 100.0D)
            return String.valueOf((int) value);
        if (value >= 10.0D)
            return String.valueOf(Math.round(value * 10.0F) / 10.0F);
        return String.valueOf(Math.round(value * 100.0F) / 100.0F);
    }
}
