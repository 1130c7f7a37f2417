/*
 * Date and time helpers reached through a shared singleton. They turn epoch-millisecond timestamps
 * into text with SimpleDateFormat patterns, and derive day numbers, a seven-day list and month and
 * day start times from that text. They also render durations as text. Each formatting call builds
 * a new SimpleDateFormat, so the default locale and time zone apply. getDayStartMillis combines
 * getMonthStartMillis with getDayIndex.
 */
package app.format.time;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.sdk.core.common.StringDecoder;

public final class TimeUtils {
    public static final TimeUtils INSTANCE = new TimeUtils();

    /**
     * Timestamps of zero or below return 0 without formatting. Otherwise the formatted text is
     * logged and parsed, so text that is not an integer throws NumberFormatException.
     */
    public final int getDayNumber(long timestamp) {
        int dayNumber = 0;
        if (timestamp > 0) {
            String day = formatDateWithPattern(StringDecoder.decode(""), timestamp);
            Log.d(StringDecoder.decode(""), formatDateWithPattern(StringDecoder.decode(""), timestamp));
            Log.d(StringDecoder.decode(""), day);
            dayNumber = Integer.parseInt(day);
        }
        return dayNumber;
    }

    /**
     * Follows the same steps as getDayNumber, with its own decoded patterns and log tags.
     */
    public final int getDayIndex(long timestamp) {

        int dayNumber = 0;
        if (timestamp > 0) {
            String day = formatDateWithPattern(StringDecoder.decode(""), timestamp);
            Log.d(StringDecoder.decode(""), formatDateWithPattern(StringDecoder.decode(""), timestamp));
            Log.d(StringDecoder.decode(""), day);
            dayNumber = Integer.parseInt(day);
        }
        return dayNumber;
    }

    public final List<Integer> getRecentDayNumbers() {
        List<Integer> result = new ArrayList<>();
        long currentTime = System.currentTimeMillis();
        // Steps back one day per pass from now, so the list holds seven values before sorting: one
        // for today and one for each of the six previous days.
        for (int i = 0; i < 7; i++) {
            int dayNumber = INSTANCE.getDayIndex(currentTime);
            result.add(dayNumber);
            currentTime -= TimeUnit.DAYS.toMillis(1); // 减去一天的时间戳
        }
        // 按数值升序排列
        Collections.sort(result);
        return result;
    }

    public final long getMonthStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Only the day, hour, minute and second are reset, so the milliseconds keep their current
        // value.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    public final long getDayStartMillis() {
        // Adds (index - 1) whole days to the month start; for example, an index of 5 gives the
        // month start plus 4 days.
        long dayStartMillis = getMonthStartMillis() + TimeUnit.DAYS.toMillis(getDayIndex(System.currentTimeMillis()) - 1);
        return dayStartMillis;
    }

    public final String formatDateWithPattern(String pattern, long timestamp) {
        String formattedDate = new java.text.SimpleDateFormat(pattern).format(new java.util.Date(timestamp));
        return formattedDate;
    }

    /**
     * Both timestamps go through the same pattern, so the result is true when the given timestamp
     * and now format to equal text.
     */
    public final boolean isSameFormattedDate(long timestamp) {
        String target = INSTANCE.formatDate(timestamp, StringDecoder.decode(""));
        String current = INSTANCE.formatDate(System.currentTimeMillis(), StringDecoder.decode(""));
        return Objects.equals(target, current);
    }

    /**
     * Picks one of three ranges. Under a minute, it returns a fixed decoded string. Under an hour,
     * it gives whole minutes, so 150000 ms gives 2. Otherwise it gives hours, and adds minutes
     * only when they are nonzero: 5400000 ms gives 1 and 30, while 3600000 ms gives just 1.
     */
    public final String formatDuration(long totalMillis) {
        if (totalMillis < 60000) {
            return StringDecoder.decode("");
        } else if (totalMillis < 3600000) {
            long minutes = totalMillis / 60000;
            long seconds = (totalMillis % 60000) / 1000;
            return minutes + StringDecoder.decode("");
        } else {
            long hours = totalMillis / 3600000;
            long minutes = (totalMillis % 3600000) / 60000;
            long seconds = (totalMillis % 60000) / 1000;
            if (minutes > 0) {
                return hours + StringDecoder.decode("") + minutes + StringDecoder.decode("");
            } else {
                return hours + StringDecoder.decode("");
            }
        }
    }

    // hour of the day (0-23) of the timestamp, the x position of the hourly line chart (ChartConfigurator)
    public final int getHour(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public final String formatDate(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(timestamp));
    }
}
