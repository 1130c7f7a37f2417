package app.track.log.util;

import net.obrodex.NetworkUtils;

/** Helpers for the event builders. */
public final class TrackHelper {
    private TrackHelper() {
    }

    public static void setUserAgent(String value) {
        NetworkUtils.setUserAgent(value);
    }

    /**
     * The milliseconds from the start time given (System.currentTimeMillis() as text) until now;
     * -1 if the text is no such time.
     */
    public static long toLong(String startTime) {
        if (startTime == null) {
            return -1;
        }
        try {
            long start = Long.parseLong(startTime.trim());
            long elapsed = System.currentTimeMillis() - start;
            return elapsed < 0 ? -1 : elapsed;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
