package analytics.net;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.channel.ChannelDelegate;
import app.http.cache.CacheHolder;
import app.info.ModuleRecord;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * One batch of events posted to the upload channel's address: a JSON object holding the task's tag,
 * the format version and the records.
 */
public class CacheRequest extends CacheHolder {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final List<ModuleRecord> batch;
    public final String tag;
    public final String extra;
    public final int version;
    public final ChannelDelegate channel;

    public CacheRequest(List<ModuleRecord> batch, String tag, String extra, int version, ChannelDelegate channel) {
        this.batch = new ArrayList<>(batch);
        this.tag = tag;
        this.extra = extra;
        this.version = version;
        this.channel = channel;
    }

    @Override
    public String getKey() {
        return tag;
    }

    @Override
    public String getUrl() {
        return channel.getServerUrl();
    }

    @Override
    public RequestBody getUnit() {
        return RequestBody.create(toJson().toString().getBytes(StandardCharsets.UTF_8), JSON);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("tag", tag);
            json.put("version", version);
            if (extra != null && extra.length() > 0) {
                json.put("extra", extra);
            }
            JSONArray records = new JSONArray();
            for (ModuleRecord record : batch) {
                records.put(record.toJson());
            }
            json.put("records", records);
        } catch (Exception ignored) {
        }
        return json;
    }
}
