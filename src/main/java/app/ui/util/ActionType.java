/*
 * Holds two stateless helpers. formatBytes picks the largest 1024-based unit whose whole quotient
 * is at least one. randomInt returns a random integer between two bounds given in either order,
 * both ends included.
 */
package app.ui.util;

import java.text.DecimalFormat;
import java.util.Random;

import app.sdk.core.common.StringDecoder;

public final class ActionType {
    public static final ActionType INSTANCE = new ActionType();

    public final String formatBytes(long j) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        // Integer division drops fractions before formatting; 1610612736 bytes gives 1 here, not
        // 1.5.
        long j2 = j / 1073741824;
        if (j2 >= 1) {
            return decimalFormat.format(Long.valueOf(j2)) + StringDecoder.decode("");
        }
        long j3 = j / 1048576;
        if (j3 >= 1) {
            return decimalFormat.format(Long.valueOf(j3)) + StringDecoder.decode("");
        }
        long j4 = j / 1024;
        if (j4 >= 1) {
            return decimalFormat.format(Long.valueOf(j4)) + StringDecoder.decode("");
        }
        // Values under 1024 are printed raw, and so are zero and negative values.
        return j + StringDecoder.decode("");
    }

    public final int randomInt(int i, int i2) {
        if (i == i2) {
            return i;
        }
        int min = Math.min(i, i2);
        int max = Math.max(i, i2);
        // Adding one makes the upper bound reachable: for (5, 2), min is 2, max is 5, and
        // nextInt(4) + 2 yields 2 to 5.
        return new Random().nextInt(max - min + 1) + min;
    }
}
