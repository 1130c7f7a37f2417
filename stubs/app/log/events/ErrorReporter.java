/*
 * Stand-in for the paid-guide rights server (outside: its address is hidden and no server is reachable). The rights
 * it answers are "none" (status 0, no expiry): the account stays unpaid.
 */
package app.log.events;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static TimedValue emptyRights() {
        return new TimedValue(0, 0L);
    }
}
