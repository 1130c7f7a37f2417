/*
 * Delivers queued events to an EventSink on one Looper's thread, in time-limited batches. enqueue
 * adds an event and posts a handler message only when scheduled shows none is pending.
 * handleMessage drains the queue until it is empty or interval milliseconds have passed, then
 * posts a new message so other work on the Looper can run between batches. The handler's own
 * monitor covers enqueueing, the final empty check and the clearing of scheduled.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * বার্তা সারির সংচালক অবজেক্ট।
 */
public final class MessageQueueHandler extends Handler {

    public final EventSink       sink;
    public final int             interval;
    public final EventQueue      queue;
    public boolean               scheduled;

    public MessageQueueHandler(EventSink sink, Looper looper, int interval) {
        super(looper);
        this.sink     = sink;
        this.interval = interval;
        queue       = new EventQueue();
    }

    /**
     * Delivers queued events until the queue is empty or the time slice is used up,
     * in which case handling is rescheduled with a new message.
     */
    @Override
    public void handleMessage(Message msg) {
        boolean loop = false;
        try {
            long      ctime = SystemClock.uptimeMillis();
            do {
                Event event = queue.next();
                // The first poll is unlocked. The retry under the lock keeps an event enqueued at
                // that moment from being stranded after scheduled is cleared.
                if (event == null) {
                    synchronized (this) {
                        event = queue.next();
                        if (event == null) {
                            scheduled = false;
                            return;
                        }
                    }
                }
                sink.dispatch(event);
            } while (SystemClock.uptimeMillis() - ctime < interval);
            if (!sendMessage(obtainMessage())) {
                throw new EventException("Could not send handler message");
            }
            loop = true;
        } finally {
            // If dispatch or posting throws, loop is still false, so scheduled is cleared and the
            // next enqueue posts a fresh message.
            scheduled = loop;
        }
    }

    public void enqueue(Subscription subscription, Object event) {
        Event record = Event.obtain(subscription, event);
        synchronized (this) {
            queue.enqueue(record);
            if (!scheduled) {
                scheduled = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventException("Could not send handler message");
                }
            }
        }
    }
}
