package app.event;

import java.util.concurrent.Executor;

/**
 * The bus the queues deliver to: its executor runs the background loop, and dispatch hands one queued event to
 * its subscription.
 */
public interface EventSink {
    Executor getExecutor();

    void dispatch(Event event);
}
