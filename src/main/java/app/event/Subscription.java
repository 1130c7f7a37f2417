/*
 * Pairs a subscriber object with a HookMember; the volatile active flag starts true, so a change
 * made on one thread is seen on others.
 */
package app.event;

/**
 * ঘটনা গ্রহকের সদস্য।
 */
public final class Subscription {

    public final Object     subscriber;
    public final HookMember method;
    public volatile boolean active;

    public Subscription(Object subscriber, HookMember method) {
        this.subscriber = subscriber;
        this.method     = method;
        active          = true;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription that = (Subscription) other;
            // The subscriber is compared by identity and the method with equals; hashCode combines
            // the subscriber's hashCode with the method's signature hash.
            return subscriber == that.subscriber && method.equals(that.method);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.subscriber.hashCode() + method.signature.hashCode();
    }
}
