/*
 * Unchecked exception for the event package, carrying a message and an optional cause.
 */
package app.event;

public class EventException extends RuntimeException {
    public EventException(String message) {
        super(message);
    }

    public EventException(String message, Throwable caused) {
        super(message, caused);
    }
}
