package app.event;

/**
 * An event on its way to one subscription, linked into an EventQueue.
 */
public final class Event {
    public Object event;
    public Subscription subscription;
    public Event next;

    public Event(Object event, Subscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    public static Event obtain(Subscription subscription, Object event) {
        return new Event(event, subscription);
    }
}
