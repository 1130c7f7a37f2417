package app.cache9;

/**
 * Keeps the last crash that the filters let pass without a report.
 */
public class CrashManager {

    public static volatile Throwable lastIgnored;

    public static void recordCrash(Throwable ex) {
        lastIgnored = ex;
    }
}
