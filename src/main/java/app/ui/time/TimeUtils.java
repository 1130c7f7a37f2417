/*
 * Static helpers that turn millisecond timestamps and durations into display text and do calendar
 * arithmetic with the default Calendar; patterns and unit text come from StringDecoder.decode.
 */
package app.ui.time;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.sdk.core.common.StringDecoder;

public class TimeUtils {

    public static String formatDuration(Long duration) {
    
        // Anything under one second yields a fixed decoded string instead of a number.
        if (duration < 1000) return StringDecoder.decode("");
        
        long second = duration / 1000;
        long s = second % 60;
        
        long minute = second / 60;
        
        long hour = 0;
        
        // Hours split out only from 60 minutes up; e.g. 3,725,000 ms gives s = 5, minute = 62,
        // then hour = 1, minute = 2.
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        
        String ss;
        if (s < 10) ss = StringDecoder.decode("") + s + StringDecoder.decode("");
        else ss = new StringBuilder().append(s).append(StringDecoder.decode("")).toString();
        
        String mi;
        // Minutes under ten stay unpadded when there are no hours, but get decoded text around
        // them when hours precede them.
        if (minute < 10 && hour < 1) mi = new StringBuilder().append(minute).append(StringDecoder.decode("")).toString();
        else if (minute < 10) mi = StringDecoder.decode("") + minute + StringDecoder.decode("");
        else mi = new StringBuilder().append(minute).append(StringDecoder.decode("")).toString();
        
        String h;
        if (hour < 10) {
            h = new StringBuilder().append(hour).append(StringDecoder.decode("")).toString();
        } else {
            // 小时数最多显示1000
            h = new StringBuilder().append(hour > 1000 ? 1000 : hour).append(StringDecoder.decode("")).toString();
            // After this point hour is only tested for zero, so this overwrite does not change the
            // output.
            hour = 1000;
        }
        
        // With any hours the seconds are dropped; otherwise minutes and seconds are shown.
        String str = hour != 0 ? h + mi : mi + ss;
        
        return str;
    }

    public static String formatDate(Long timestamp) {
        Date date=new Date();
        date.setTime(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(date);
    }
    
    public static int getDayOfMonth(Long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        
        int day = cal.get(Calendar.DAY_OF_MONTH);
        
        
        return day;
    }
    
    public static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * Month is 1-based with 2 as February; any value other than 2, 4, 6, 9 or 11, out-of-range
     * ones included, returns 31.
     */
    public static int daysInMonth(int month, int year) {
        if (month == 2) {
            return isLeapYear(year) ? 29 : 28;
        } else {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                return 30;
            }
            return 31;
        }
    }
    
    public static String formatFloat(float value) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
    
	return df.format(value);

    }
    
    /**
     * First day of the current month with hour, minute and second zeroed, in the default time
     * zone.
     */
    public static Long startOfMonth() {
        Calendar cal = Calendar.getInstance();
        Date date=new Date();
        cal.setTime(date);
        
        cal.set(Calendar.DATE, 1); // 设置为当月的第一天
        
        cal.set(Calendar.HOUR_OF_DAY, 0); // 设置为0时
        
        cal.set(Calendar.MINUTE, 0); // 设置为0分
        
        cal.set(Calendar.SECOND, 0); // 设置为0秒

        return cal.getTimeInMillis();
   }     
   
   public static Long startOfDayInMonth(Integer day) {
       // Adds whole 24-hour days: day 1 gives startOfMonth, day 3 adds 172,800,000 ms.
       return startOfMonth() + TimeUnit.DAYS.toMillis(day - 1);
   }
}
