package common.cache;

/**
 * The crash reporting's state that each crash record copies: the time (seconds) it was set up, whether sending
 * reports is on, and whether it has been initialised.
 */
public final class ReportCore {
    public static volatile long maxAge;
    public static volatile boolean sendingEnabled;
    public static volatile boolean initialized;

    private ReportCore() {
    }
}
