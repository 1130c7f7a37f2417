/*
 * Records per-call timing for OkHttp calls by mapping each event callback to a numbered stage and
 * a timestamp from SystemClock.elapsedRealtime. The call's RequestMetrics holds nested objects:
 * callStart opens an attempt, dnsStart opens a connect attempt inside it, and connectionAcquired
 * opens a timing record. Later events write into whichever of these is current, so each handler
 * depends on the event that created its object having run first. updateState opens fresh attempts
 * or records when earlier stages come again. When a call fails, or ends without being skipped, the
 * metrics go to every registered callback.
 */
package net.ixveno;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.EventListener;
import okhttp3.Protocol;
import okhttp3.HttpUrl;
import okhttp3.Handshake;
import okhttp3.Connection;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Call;

import app.http.MetricsCallback;
import app.http.RequestMetrics;

public class TimingEventListener extends EventListener {
    /**
     * Shared by every listener instance and guarded by locking the list itself, so each registered
     * callback receives the finished metrics of every call.
     */
    public static final List<MetricsCallback> callbacks = new ArrayList<>();

    public final RequestMetrics metrics;
    /**
     * Last stage number passed to updateState. It runs from 1 at callStart to 20 at callEnd and
     * stays 0 until callStart.
     */
    public int state;
    public boolean redirected;
    /**
     * Current timing record, created in connectionAcquired and replaced by updateState. It is null
     * before the first connectionAcquired, so the handlers that use it must follow that event.
     */
    public RequestMetrics.TimingRecord record;
    /**
     * Current attempt, created in callStart and replaced when DNS starts again after a connection
     * release.
     */
    public RequestMetrics.Attempt connectStats;
    /**
     * Current connect attempt, created at each dnsStart and filled in by the connect and TLS
     * events.
     */
    public RequestMetrics.ConnectAttempt requestStats;

    public TimingEventListener(int id, boolean verbose) {
        this.metrics = new RequestMetrics(verbose);

    }

    public static void addCallback(MetricsCallback callback) {
        if (callback == null) {
            return;
        }
        // Null and duplicate (by equals) callbacks are ignored, so each callback is called at most
        // once per notification.
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    public static void notifyListeners(RequestMetrics metrics) {
        synchronized (callbacks) {
            // Callbacks run on the thread that reports the event while the list lock is held, so a
            // slow callback delays other notifications and addCallback.
            for (MetricsCallback callback : callbacks) {
                callback.onMetrics(metrics);
            }
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        long nanos = SystemClock.elapsedRealtime();
        updateState(12);
        record.setConnectStart(nanos);
    }

    @Override
    public void requestBodyEnd(Call call, long timestamp) {
        super.requestBodyEnd(call, timestamp);
        long nanos = SystemClock.elapsedRealtime();
        updateState(13);
        record.setConnected(timestamp, nanos);
    }

    @Override
    public void connectionAcquired(Call call, Connection request) {
        super.connectionAcquired(call, request);
        long nanos = SystemClock.elapsedRealtime();
        updateState(9);
        connectStats.setStartNanos(nanos);
        record = connectStats.newTiming();
        record.setCreatedAt(nanos);
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        long nanos = SystemClock.elapsedRealtime();
        updateState(1);
        metrics.onRequestStart(call, nanos);
        connectStats = metrics.newAttempt();
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        long nanos = SystemClock.elapsedRealtime();
        updateState(14);
        record.setSecureStart(nanos);
    }

    @Override
    public void dnsStart(Call call, String text) {
        super.dnsStart(call, text);
        // Runs before the stage update, so secondaryConnection is refreshed for every DNS lookup,
        // including a repeated one.
        updateSecondaryConnection(call);
        long nanos = SystemClock.elapsedRealtime();
        updateState(2);
        // Each DNS start begins a new connect attempt under the current attempt.
        requestStats = connectStats.newConnectAttempt();
        requestStats.setEndNanos(nanos);
    }

    @Override
    public void responseBodyEnd(Call call, long timestamp) {
        super.responseBodyEnd(call, timestamp);
        long nanos = SystemClock.elapsedRealtime();
        updateState(17);
        record.onResponse(timestamp, nanos);
    }

    @Override
    public void requestHeadersEnd(Call call, Request requestFactory) {
        super.requestHeadersEnd(call, requestFactory);
        long nanos = SystemClock.elapsedRealtime();
        updateState(11);
        record.setConnectEnd(nanos, requestFactory);
    }

    @Override
    public void dnsEnd(Call call, String hostname, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, hostname, inetAddressList);
        long nanos = SystemClock.elapsedRealtime();
        updateState(3);
        requestStats.setConnectNanos(nanos);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        long nanos = SystemClock.elapsedRealtime();
        updateState(10);
        record.setDnsDuration(nanos);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        long nanos = SystemClock.elapsedRealtime();
        updateState(4);
        requestStats.begin(nanos, inetSocketAddress, proxy);
    }

    @Override
    public void responseHeadersEnd(Call call, Response httpResponse) {
        super.responseHeadersEnd(call, httpResponse);
        long nanos = SystemClock.elapsedRealtime();
        updateState(15);
        metrics.setRetryCount(httpResponse);
        record.recordRequestEnd(httpResponse, nanos);
        // Only status 301 sets the flag. Any other code clears it, so a later response overwrites
        // an earlier 301.
        redirected = httpResponse.code() == 301;
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // The end of a call answered with 301 is skipped once
        if (redirected) {
            redirected = false;
            return;
        }
        long nanos = SystemClock.elapsedRealtime();
        updateState(20);
        metrics.onRequestEnd(call, nanos);
        notifyListeners(metrics);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                            Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        long nanos = SystemClock.elapsedRealtime();
        updateState(8);
        requestStats.setElapsed(nanos);
    }

    @Override
    public void connectionReleased(Call call, Connection request) {
        super.connectionReleased(call, request);
        long nanos = SystemClock.elapsedRealtime();
        updateState(18);
        connectStats.setElapsedNanos(nanos);
        record.setConnectDuration(nanos);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        long nanos = SystemClock.elapsedRealtime();
        updateState(6);
        requestStats.markTime(nanos);
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        long nanos = SystemClock.elapsedRealtime();
        updateState(5);
        requestStats.setIoNanos(nanos);
    }

    public final void updateSecondaryConnection(Call call) {
        String domain = app.common.host.lookup.ActionItem.getDomain(call);
        if (TextUtils.isEmpty(domain)) {
            // A null or empty domain clears the value, and a domain that HttpUrl.parse rejects
            // also leaves it null.
            metrics.secondaryConnection = null;
        } else {
            metrics.secondaryConnection = HttpUrl.parse(domain);
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                     Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // The timestamp is taken before the stage update, unlike the other handlers; stage 7 marks
        // the failed connect.
        requestStats.setElapsed(SystemClock.elapsedRealtime());
        updateState(7);
    }

    /**
     * Records the current stage; when an earlier stage comes again, a new attempt
     * or timing record is started.
     */
    public final void updateState(int i) {
        if (i < state) {
            // Example: connectionReleased sets 18, then a follow-up dnsStart passes 2, so a new
            // attempt begins. responseBodyEnd sets 17, then requestHeadersStart passes 10 on a
            // reused connection, so a new timing record starts under the current attempt. Other
            // backward moves only change state.
            if (state == 18 && i == 2) {
                connectStats = metrics.newAttempt();
            } else if (state == 17 && i == 10) {
                record = connectStats.newTiming();
            }
        }
        this.state = i;
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        long nanos = SystemClock.elapsedRealtime();
        updateState(16);
        record.setIoStart(nanos);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        long nanos = SystemClock.elapsedRealtime();
        // Stage 2 means DNS started without dnsEnd, so the DNS end time is filled in as dnsEnd
        // would have done.
        if (state == 2) {
            requestStats.setConnectNanos(nanos);
        }
        updateState(19);
        metrics.onFailure(ioe, call, nanos);
        notifyListeners(metrics);
    }
}
