/*
 * Base event holding a name, a numeric code and two delivery flags. Its send method passes a copy
 * of the payload and the current time to EventDispatcher.
 */
package app.track.log.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import app.core.loader.AppSdk;
import app.core.util.storage.EventDispatcher;

@SuppressLint("LongLogTag")
public class LogEvent {
    /**
     * Public and mutable; ActionType.upgrade rewrites it after construction.
     */
    public int code;
    public boolean offline;
    public String name;
    public boolean immediate;

    public LogEvent(String name, int code, boolean immediate, boolean offline) {
        this.name = name;
        this.code = code;
        this.immediate = immediate;
        this.offline = offline;
    }

    /**
     * Returns silently when the SDK has no context. The bundle is cloned so that caller changes
     * made after this call don't reach the dispatched copy, and a null bundle stays null.
     */
    public final void send(int byteCount, Bundle content, int attempts, String traceId,
                      String category) {
        Context context = AppSdk.getContext();
        if (context == null) {
            return;
        }
        Bundle safeContent = content != null ? (Bundle) content.clone() : null;
        long timestamp = System.currentTimeMillis();
        EventDispatcher.dispatch(name, byteCount, attempts,
                traceId, category, safeContent, timestamp, immediate, offline, code);
    }
}
