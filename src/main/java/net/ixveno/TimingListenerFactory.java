package net.ixveno;

import java.util.concurrent.atomic.AtomicInteger;

import httpclient.DbAccess;
import httpclient.ErrorReporter;

public class TimingListenerFactory implements DbAccess.ActionType {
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
    public DbAccess create(ErrorReporter call) {
        // The counter is static, so ids start at 1 and keep increasing across every factory
        // instance rather than per factory.
        return new TimingEventListener(nextId.incrementAndGet(), verbose);
    }
}
