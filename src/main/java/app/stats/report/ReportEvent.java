/*
 * Times one event and, when reporting is enabled, queues it as a FlatBuffers event record on the
 * cache engine. The constructor fixes the start times and the network category, and callers set
 * the remaining fields before send packs the code and error message into a JSON detail string.
 */
package app.stats.report;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.core.CacheManager;
import app.cache.core.DeviceUtils;
import app.stats.core.Item;
import app.stats.records.EventRecord;
import com.google.flatbuffers.FlatBufferBuilder;
import net.obrodex.NetworkUtils;

public class ReportEvent {
    public int code;
    public Throwable error;
    public final long elapsedStart;
    public final byte cacheTag;
    public long duration;
    public String tag;
    public int type;
    public long startTime;

    public ReportEvent(Context ctx) {
        startTime = System.currentTimeMillis();
        // A monotonic clock keeps the elapsed time correct if the wall clock changes before send.
        this.elapsedStart = SystemClock.elapsedRealtime();
        this.cacheTag = NetworkUtils.getNetworkCategory(ctx);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void send() {
        if (!Item.isEnabled()) {
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - elapsedStart;
        FlatBufferBuilder writer = new FlatBufferBuilder();
        JSONObject object = new JSONObject();
        try {
            object.put("c", code);
        } catch (JSONException ignored) {

        }
        Throwable ex = error;
        if (ex != null) {
            String msg = ex.getMessage();
            // An error with no message adds no "e" key, which leaves for example {"c":404}.
            if (!TextUtils.isEmpty(msg)) {
                try {
                    object.put("e", msg);
                } catch (JSONException ignored) {

                }
            }
        }
        String obj = object.toString();
        // Both strings are encoded before the table starts, and finish must come before the
        // builder is queued.
        int offset = EventRecord.createRecord(writer, DeviceUtils.encodeText(writer, tag), startTime, elapsed, duration, type, cacheTag, DeviceUtils.encodeText(writer, obj));
        writer.finish(offset);
        CacheManager.instance().getEngine()
                .enqueue(writer, 20);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setError(Throwable throwable) {
        this.error = throwable;
    }
}
