package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.Map;
import java.util.TreeMap;

import app.codec.payload.PayloadSource;
import app.store2.PairTable;

/**
 * An upload source's own values (preferences named after its key prefix), written into its payload as
 * a vector of key/value pairs in key order.
 */
public final class SharedPrefs {
    public final Context context;
    public final PayloadSource source;

    public SharedPrefs(Context context, PayloadSource source) {
        this.context = context;
        this.source = source;
    }

    public SharedPreferences prefs() {
        return context.getSharedPreferences("payload_" + source.getKeyPrefix(), Context.MODE_PRIVATE);
    }

    /** The pairs vector's offset, or 0 when the source keeps no values. */
    public int writeTo(FlatBufferBuilder writer) {
        Map<String, ?> all = new TreeMap<>(prefs().getAll());
        if (all.isEmpty()) {
            return 0;
        }
        int[] pairs = new int[all.size()];
        int i = 0;
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            int key = writer.createString(entry.getKey());
            int value = writer.createString(String.valueOf(entry.getValue()));
            pairs[i++] = PairTable.createPair(writer, key, value);
        }
        return writer.createVectorOfTables(pairs);
    }
}
