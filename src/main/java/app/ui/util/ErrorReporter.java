/*
 * Turns a duration in milliseconds into text. Below one hour it shows whole minutes; from one hour
 * on it shows hours, adding minutes only when they are nonzero.
 */
package app.ui.util;

import app.sdk.core.common.StringDecoder;

public class ErrorReporter {
    public static String formatDuration(long j) {
        String str;
        if (j < 60000) {
            // Durations under one minute, including negative ones, give an empty string.
            return "";
        }
        if (j < 3600000) {
            long j2 = j / 60000;
            long j3 = (j % 60000) / 1000;
            str = j2 + StringDecoder.decode("");
        } else {
            long j4 = j / 3600000;
            long j5 = (j % 3600000) / 60000;
            long j6 = (j % 60000) / 1000;
            // For 3720000 ms, j4 is 1 and j5 is 2, so both parts are shown; 3600000 ms shows hours
            // only.
            if (j5 > 0) {
                str = j4 + StringDecoder.decode("") + j5 + StringDecoder.decode("");
            } else {
                str = j4 + StringDecoder.decode("");
            }
        }
        return str;
    }
}
