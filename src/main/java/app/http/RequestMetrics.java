/*
 * Collects timing data for one HTTP call as a tree. RequestMetrics holds the call-wide start,
 * duration, failure and URL, while each Attempt from newAttempt holds its own TimingRecord and
 * ConnectAttempt lists. The factory methods append each new child to its parent's list before
 * returning it. Durations are computed by subtraction inside setters, so the matching start value
 * must be recorded first; otherwise the stored start is still zero and the duration equals the raw
 * end time. Each class prints itself through describe rather than through its fields.
 */
package app.http;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.core.loader.AppSdk;
import net.obrodex.NetworkUtils;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.HttpUrl;

public class RequestMetrics {
    public final long id;
    public boolean finished;
    public long elapsedNanos;
    public long startTime;
    public int retryCount;
    public IOException failure;
    public HttpUrl connection;
    public HttpUrl secondaryConnection;
    /**
     * Shared generator seeded from the wall clock; each new RequestMetrics draws its id from it.
     */
    public static final Random random = new Random(System.currentTimeMillis());
    public final List<Attempt> attempts = new ArrayList();

    /** Object's own form, class name and hash; String.valueOf would call toString again. */
    public static String describe(Object obj) {
        return obj.getClass().getName() + "@" + Integer.toHexString(obj.hashCode());
    }

    /**
     * The boolean argument is not read; only the random id is set here.
     */
    public RequestMetrics(boolean boolVal) {
        this.id = random.nextLong();
    }

    public String toString() {
        return describe(this);
    }

    /**
     * Must run before onFailure or onRequestEnd, since both subtract startTime; it also keeps the
     * URL of the call's request.
     */
    public void onRequestStart(Call errorReporter, long j) {
        this.startTime = j;
        this.connection = errorReporter.request().url();
    }

    /**
     * Records the duration and the error but leaves finished false, so a failed call can be told
     * apart from one that reached onRequestEnd.
     */
    public void onFailure(IOException iOException, Call errorReporter, long j) {
        this.elapsedNanos = j - this.startTime;
        this.failure = iOException;
    }

    /**
     * Example: start 1000 and end 4500 give elapsedNanos 3500.
     */
    public void onRequestEnd(Call errorReporter, long j) {
        this.elapsedNanos = j - this.startTime;
        this.finished = true;
    }

    public Attempt newAttempt() {
        Attempt attempt = new Attempt();
        this.attempts.add(attempt);
        return attempt;
    }

    /**
     * Stores the response's HTTP status code, such as 503, in retryCount.
     */
    public void setRetryCount(Response keyFilter) {
        this.retryCount = keyFilter.code();
    }

    public static class Attempt {
        /**
         * Read once, when the attempt is built, from the platform object.
         */
        public final byte category = NetworkUtils.getNetworkCategory(AppSdk.getPlatform());
        public final List<ConnectAttempt> connectAttempts = new ArrayList();
        public long elapsedNanos;
        public final List<TimingRecord> timings;
        public long startNanos;

        public String toString() {
            return RequestMetrics.describe(this);
        }

        public Attempt() {
            this.timings = new ArrayList();
        }

        public TimingRecord newTiming() {
            TimingRecord timingRecord = new TimingRecord();
            this.timings.add(timingRecord);
            return timingRecord;
        }

        public ConnectAttempt newConnectAttempt() {
            ConnectAttempt connectAttempt2 = new ConnectAttempt();
            this.connectAttempts.add(connectAttempt2);
            return connectAttempt2;
        }

        /**
         * Measured from startNanos, so setStartNanos has to be called first.
         */
        public void setElapsedNanos(long j) {
            this.elapsedNanos = j - this.startNanos;
        }

        public void setStartNanos(long j) {
            this.startNanos = j;
        }
    }

    public static class TimingRecord {
        public long dnsStart;
        public long requestDuration;
        public long connectStart;
        public long connectDuration;
        public long connectEnd;
        public long responseStart;
        public long secureEnd;
        public long secureStart;
        public long connectedAt;
        public long connectElapsed;
        public long dnsDuration;
        public long responseEnd;
        public long ioStart;
        /**
         * Defaults to milliseconds since boot at construction; setCreatedAt overwrites it.
         */
        public long createdAt = SystemClock.elapsedRealtime();

        public String toString() {
            return RequestMetrics.describe(this);
        }

        /**
         * connectElapsed is measured from connectStart: with connectStart 100 and j2 250 it
         * becomes 150.
         */
        public void setConnected(long j, long j2) {
            this.dnsStart = j;
            this.connectedAt = j2;
            this.connectElapsed = j2 - this.connectStart;
        }

        /**
         * connectDuration subtracts dnsDuration, so setDnsDuration must come first; the request
         * argument is not read.
         */
        public void setConnectEnd(long j, Request requestFactory) {
            this.connectEnd = j;
            this.connectDuration = j - this.dnsDuration;
        }

        public void setConnectDuration(long j) {
        }

        public void setSecureStart(long j) {
            this.secureStart = j;
        }

        public void setDnsDuration(long j) {
            this.dnsDuration = j;
        }

        /**
         * requestDuration is measured from ioStart, which setIoStart supplies.
         */
        public void recordRequestEnd(Response keyFilter, long j) {
            long j2 = this.ioStart;
            this.requestDuration = j - j2;
            keyFilter.code();
        }

        public void setIoStart(long j) {
            this.ioStart = j;
            Math.max(this.connectedAt, this.connectEnd);
        }

        /**
         * secureEnd holds a span, j2 minus secureStart, not a timestamp: secureStart 40 and j2 90
         * give 50.
         */
        public void onResponse(long j, long j2) {
            this.responseEnd = j;
            this.responseStart = j2;
            this.secureEnd = j2 - this.secureStart;
        }

        public void setConnectStart(long j) {
            this.connectStart = j;
        }

        public void setCreatedAt(long j) {
            this.createdAt = j;
        }
    }

    public static class ConnectAttempt {
        public InetSocketAddress address;
        public long connectNanos;
        public long elapsed;
        public long endNanos;
        public long ioNanos;
        public long startNanos;

        public String toString() {
            return RequestMetrics.describe(this);
        }

        /**
         * Relies on begin having already set startNanos.
         */
        public void setElapsed(long j) {
            this.elapsed = j - this.startNanos;
        }

        /**
         * Measured back from endNanos, so setEndNanos must run first.
         */
        public void setConnectNanos(long j) {
            this.connectNanos = j - this.endNanos;
        }

        public void setEndNanos(long j) {
            this.endNanos = j;
        }

        public void setIoNanos(long j) {
            this.ioNanos = j;
        }

        /**
         * Keeps the start time and the address; the proxy is not stored.
         */
        public void begin(long j, InetSocketAddress inetSocketAddress, Proxy proxy) {
            this.startNanos = j;
            this.address = inetSocketAddress;
        }

        public void markTime(long j) {
        }
    }
}
