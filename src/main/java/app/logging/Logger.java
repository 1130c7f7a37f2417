/*
 * Looks up error policies per tag and logs messages with level, tag, count and function.
 */
package app.logging;

public interface Logger {
    ErrorPolicy getDefaultPolicy(String tag);

    ErrorPolicy getPolicy(String tag);

    void log(LogLevel level, String tag, int invocationCount, String function, String message);
}
