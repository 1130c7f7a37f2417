package app.store2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One experiment in the config server's answer: ids (slots 4, 6, 8), config keys (10), end time in
 * epoch millis (12) and start flag (14).
 */
public final class ExperimentTable extends Table {

    public final ExperimentTable init(final int _i, final ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public final String fid() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public final String lid() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public final String vid() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
    public final String tags(int j) { int o = __offset(10); return o != 0 ? __string(__vector(o) + j * 4) : null; }
    public final int tagsLength() { int o = __offset(10); return o != 0 ? __vector_len(o) : 0; }
    public final long endTime() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public final int startFlag() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

    public static int create(FlatBufferBuilder builder, int fid, int lid, int vid, int tags, long endTime, int startFlag) {
        builder.startObject(6);
        builder.addLong(4, endTime, 0L);
        builder.addInt(5, startFlag, 0);
        builder.addOffset(3, tags, 0);
        builder.addOffset(2, vid, 0);
        builder.addOffset(1, lid, 0);
        builder.addOffset(0, fid, 0);
        return builder.endObject();
    }
}
