package app.util.time;

import app.sdk.core.common.StringDecoder;

public final class TimeConstants
{
    public static final long MILLIS_PER_DAY = 86_400_000L;
    public static final long MILLIS_PER_WEEK = MILLIS_PER_DAY * 7;

    public static final String LABEL_ONE = StringDecoder.decode("");
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final String LABEL_TWO = StringDecoder.decode("");
    public static final String LABEL_THREE = StringDecoder.decode("");

    // These decoded values are not kept.
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final int VALUE_FOURTEEN = 14;
    public static final int VALUE_FIFTEEN = 15;
    public static final String LABEL_FIVE = StringDecoder.decode("");

    public static long getMillisPerWeek()
    {
        return MILLIS_PER_WEEK;
    }

    public static int getValueTwo()
    {
        return VALUE_TWO;
    }

    public static int getValueFourteen()
    {
        return VALUE_FOURTEEN;
    }

    public static String getLabelTwo()
    {
        return LABEL_TWO;
    }

    public static String getLabelThree()
    {
        return LABEL_THREE;
    }

    public static int getValueThree()
    {
        return VALUE_THREE;
    }

    public static String getLabelFour()
    {
        return LABEL_FIVE;
    }

    public static int getValueFifteen()
    {
        return VALUE_FIFTEEN;
    }

    public static String getLabelOne()
    {
        return LABEL_ONE;
    }

    public static long getMillisPerDay()
    {
        return MILLIS_PER_DAY;
    }

    // The remote-settings file and key of the flag the power-save screen sets when it runs.
    public static String getKeyName()
    {
        return LABEL_TWO;
    }

    // The key of the stored launch counter (StatsFragment), read by the ActivityLauncher service as its code.
    public static String getDefaultValue()
    {
        return LABEL_THREE;
    }

    public static String getKeyValue()
    {
        return LABEL_FIVE;
    }
}
