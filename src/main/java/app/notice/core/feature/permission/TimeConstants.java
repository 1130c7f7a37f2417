/*
 * Holds shared time spans in milliseconds and three decoded strings, each exposed through a static
 * getter.
 */
package app.notice.core.feature.permission;

import app.sdk.core.common.StringDecoder;

public final class TimeConstants {

    public static final long getDayMillis() {
        return DAY_MILLIS;
    }

    public static final long getWeekMillis() {
        return WEEK_MILLIS;
    }

    public static final String getText() {
        return TEXT;
    }

    public static final String getLabel() {
        return LABEL;
    }

    public static final String getCaption() {
        return CAPTION;
    }

    /**
     * 24 × 60 × 60 × 1000 gives 86,400,000.
     */
    public static final long DAY_MILLIS = 86400000;

    /**
     * 7 × 86,400,000 gives 604,800,000.
     */
    public static final long WEEK_MILLIS = (7 * DAY_MILLIS);

    public static final String TEXT = StringDecoder.decode("");

    public static final String LABEL = StringDecoder.decode("");

    static {
        // Decoded values that are not kept.
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Static initialisers run in textual order, so this field is set only after the static block
     * above has run.
     */
    public static final String CAPTION = StringDecoder.decode("");
}
