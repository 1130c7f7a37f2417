/*
 * Formats times as text. An epoch-millisecond string goes through one shared SimpleDateFormat.
 * Millisecond spans become minutes-and-seconds or hours-and-minutes strings built from
 * StringDecoder pieces.
 */
package app.fileopener;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.sdk.core.common.StringDecoder;

public class SizeFormatter {
    /**
     * Shared by every formatTimestamp call; the pattern comes from StringDecoder.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));

    public static String formatTimestamp(String timestamp) {
        // The string must hold a decimal millisecond count; anything else throws
        // NumberFormatException.
        return dateFormat.format(new Date(Long.parseLong(timestamp)));
    }

    public static String formatDuration(long millis) {
        // Integer division drops the sub-second remainder, so 59,999 ms counts as 59 seconds.
        long totalSeconds = millis / 1000;
        long totalMinutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        StringBuilder sb;
        if (totalMinutes < 60) {
            // A span under one minute returns only the seconds, followed by a suffix.
            if (totalMinutes == 0) {
                return seconds + StringDecoder.decode("");
            }
            if (seconds < 10) {
                sb = new StringBuilder();
            } else {
                sb = new StringBuilder();
            }
            // Under an hour, the result holds the minutes and a suffix; the seconds are not
            // appended.
            sb.append(totalMinutes);
            sb.append(StringDecoder.decode(""));
            return sb.toString();
        }
        long totalHours = totalMinutes / 60;
        // From 100 hours up, a fixed string is returned. Example: 3,725,000 ms gives 62 total
        // minutes, so 1 hour and 2 minutes are appended, each with its suffix.
        if (totalHours > 99) {
            return StringDecoder.decode("");
        }
        long minutes = totalMinutes % 60;
        if (seconds < 10) {
            sb = new StringBuilder();
        } else {
            sb = new StringBuilder();
        }
        sb.append(totalHours);
        sb.append(StringDecoder.decode(""));
        sb.append(minutes);
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }

    public static String formatElapsed(long millis) {
        // Upper limit for the shown hours.
        long cappedHours = 1000;
        // A span below one second returns a fixed string.
        if (millis < 1000) {
            return StringDecoder.decode("");
        }
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60;
        long hours;
        // Example: 3,725,000 ms gives 3725 s, which is 5 seconds and 62 minutes; this becomes 1
        // hour and 2 minutes.
        if (minutes >= 60) {
            hours = minutes / 60;
            minutes %= 60;
        } else {
            hours = 0;
        }
        StringBuilder sb;
        // Single-digit seconds get a prefix piece first.
        if (seconds < 10) {
            sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
        } else {
            sb = new StringBuilder();
        }
        String secondsPart = sb.append(seconds).append(StringDecoder.decode("")).toString();
        String minutesPart;
        // Minutes under 10 get a prefix only when there is an hour part.
        if (minutes < 10 && hours < 1) {
            minutesPart = new StringBuilder().append(minutes).append(StringDecoder.decode("")).toString();
        } else if (minutes < 10) {
            minutesPart = StringDecoder.decode("") + minutes + StringDecoder.decode("");
        } else {
            minutesPart = new StringBuilder().append(minutes).append(StringDecoder.decode("")).toString();
        }
        String hoursPart;
        if (hours < 10) {
            hoursPart = hours + StringDecoder.decode("");
        } else {
            // Hours from 10 to 1000 are shown as they are; any count above 1000 is shown as 1000.
            if (hours <= 1000) {
                cappedHours = hours;
            }
            hoursPart = cappedHours + StringDecoder.decode("");
            hours = cappedHours;
        }
        // With hours, the result is hours then minutes, and the seconds are dropped. Without
        // hours, it is minutes then seconds, so 65,000 ms gives the minutes part for 1 and the
        // seconds part for 5.
        return hours != 0 ? hoursPart + minutesPart : minutesPart + secondsPart;
    }
}
