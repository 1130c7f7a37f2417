package app.info;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.Collection;

/**
 * One recorded event as the upload tasks keep it: what LogEvent.send gave, with its parameters as
 * JSON text (a Bundle does not serialize), so it can be queued, written to the task's file and sent.
 */
public class ModuleRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String name;
    public final int eventId;
    public final int attempts;
    public final String traceId;
    public final String category;
    public final String params;
    public final long timestamp;
    public final boolean immediate;
    public final boolean offline;
    public final int code;

    public ModuleRecord(String name, int eventId, int attempts, String traceId, String category,
                        Bundle params, long timestamp, boolean immediate, boolean offline, int code) {
        this.name = name;
        this.eventId = eventId;
        this.attempts = attempts;
        this.traceId = traceId;
        this.category = category;
        this.params = params == null ? null : toJson(params).toString();
        this.timestamp = timestamp;
        this.immediate = immediate;
        this.offline = offline;
        this.code = code;
    }

    public static JSONObject toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                json.put(key, toJsonValue(bundle.get(key)));
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof Bundle) {
            return toJson((Bundle) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }

    /** The record as the upload request carries it. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("id", eventId);
            json.put("attempts", attempts);
            json.put("trace", traceId);
            json.put("category", category);
            json.put("time", timestamp);
            json.put("code", code);
            if (params != null) {
                json.put("params", new JSONObject(params));
            }
        } catch (Exception ignored) {
        }
        return json;
    }
}
