/*
 * Callback that is handed a RequestMetrics object holding a call's timings.
 */
package app.http;

public interface MetricsCallback {
    void onMetrics(RequestMetrics metricsVar);
}
