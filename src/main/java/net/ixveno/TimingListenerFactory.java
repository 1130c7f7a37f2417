/*
 * Gives each OkHttp call its own TimingEventListener, passing on the factory's verbose flag, which
 * defaults to false.
 */
package net.ixveno;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.EventListener;
import okhttp3.Call;

public class TimingListenerFactory implements EventListener.Factory {
    /**
     * Shared by all factories. incrementAndGet makes ids start at 1 and stay distinct across
     * threads.
     */
    public static AtomicInteger nextId = new AtomicInteger();
    public boolean verbose;

    public TimingListenerFactory() {
        this(false);
    }

    public TimingListenerFactory(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * Factory method.  Creates a timing event listener for a single request.
     */
    @Override
    public EventListener create(Call call) {
        return new TimingEventListener(nextId.incrementAndGet(), verbose);
    }
}
