/*
 * Queues events from any thread and drains them in a single task submitted to the sink's executor.
 * post wraps the event with its subscription, enqueues it and starts the task only when none is
 * running. run hands each event to the sink in order and clears the running flag when it exits.
 */
package app.event;

import android.util.Log;

public final class EventLoop implements Runnable {
    public final EventQueue queue;
    public final EventSink sink;
    public volatile boolean running;

    public EventLoop(EventSink sink) {
        this.sink = sink;
        queue = new EventQueue();
    }

    public void post(Subscription subscription, Object event) {
        Event pendingEvent = Event.obtain(subscription, event);
        // Holds the same lock as the final empty check in run, so an event posted just as the
        // drain gives up still finds running false and starts a new run.
        synchronized (this) {
            this.queue.enqueue(pendingEvent);
            if (!this.running) {
                this.running = true;
                this.sink.getExecutor().execute(this);
            }
        }
    }

    // Drains the queue and stops once it has stayed empty for a second.
    @Override
    public void run() {
        try {
            while (true) {
                // Waits at most one second when the queue is empty; null means nothing arrived in
                // that time.
                Event event = this.queue.poll(1000);
                if (event == null) {
                    synchronized (this) {
                        // A second look under the loop lock closes the race with post: without it,
                        // an event enqueued after the timed poll could be left behind while
                        // running still reads true.
                        event = this.queue.next();
                        if (event == null) {
                            this.running = false;
                            return;
                        }
                    }
                }
                this.sink.dispatch(event);
            }
        } catch (InterruptedException e) {
            Log.w("Event", Thread.currentThread().getName() + " was interruppted", e);
            return;
        } finally {
            // Also clears the flag when dispatch throws or the thread is interrupted, so the next
            // post starts a fresh run.
            this.running = false;
        }
    }
}
