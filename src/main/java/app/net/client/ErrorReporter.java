/*
 * Checked exception built from a message and an optional code, using Exception's no-argument
 * constructor.
 */
package app.net.client;

public final class ErrorReporter extends Exception {

    public ErrorReporter(int code, String message) {
        this(message);
    }

    public ErrorReporter(String message) {
        super();
    }
}
