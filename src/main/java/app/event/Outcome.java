/*
 * Holds an error, a value and an extra object; the EventSink argument is accepted but not stored.
 */
package app.event;

public final class Outcome {

    public final Throwable error;
    public final Object    value;
    public final Object    extra;

    public Outcome(EventSink sink, Throwable error, Object value, Object extra) {
        this.error = error;
        this.value = value;
        this.extra = extra;
    }
}
