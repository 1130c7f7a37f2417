package app.core.util.storage;

import android.os.Bundle;

import app.core.TrafficMonitor;
import app.info.ModuleRecord;

/**
 * Where LogEvent.send puts an event: it becomes a record in the upload queue.
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void dispatch(String name, int eventId, int attempts, String traceId, String category,
                                Bundle content, long timestamp, boolean immediate, boolean offline, int code) {
        TrafficMonitor.getInstance().add(new ModuleRecord(name, eventId, attempts, traceId, category,
                content, timestamp, immediate, offline, code));
    }
}
