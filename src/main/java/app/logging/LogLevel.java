/*
 * Five log levels, declared from LevelDebug through LevelNone in this order.
 */
package app.logging;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
