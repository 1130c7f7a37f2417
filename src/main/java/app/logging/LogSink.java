/*
 * Output target that takes one message string per write call.
 */
package app.logging;

public interface LogSink {
    void write(String message);
}
