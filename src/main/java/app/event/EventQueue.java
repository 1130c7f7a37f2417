/*
 * A singly linked FIFO of events guarded by its own monitor. enqueue appends at the tail and wakes
 * waiters, next unlinks the head, and poll waits up to the given time when the queue is empty.
 */
package app.event;

public final class EventQueue {
    public Event head;
    public Event tail;

    public synchronized Event poll(int timeoutMillis) throws InterruptedException {
        if (this.head == null) {
            // A single wait, not a loop, so after a timeout or an early wakeup next may still
            // return null.
            wait(timeoutMillis);
        }
        return next();
    }

    public synchronized void enqueue(Event event) {
        if (event == null) {
            throw new NullPointerException("null cannot be enqueued");
        } else if (this.tail != null) {
            this.tail.next = event;
            this.tail = event;
        } else if (this.head != null) {
            // A head without a tail breaks the rule that both are null or both are set.
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = event;
            this.head = event;
        }
        notifyAll();
    }

    public synchronized Event next() {
        Event event;
        event = this.head;
        // Advances head; if that empties the list, tail is cleared too so the next enqueue starts
        // fresh. An empty queue returns null.
        if (!(this.head == null || (this.head = this.head.next) != null)) {
            this.tail = null;
        }
        return event;
    }
}
