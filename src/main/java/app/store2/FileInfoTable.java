package app.store2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One module of the config server's answer: name (slot 4), kind (6), version (8), update time (10)
 * and the ids of its items (12).
 */
public final class FileInfoTable extends Table {

    public final FileInfoTable init(final int _i, final ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public final String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public final int getKind() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public final int getVersion() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public final long getUpdatedAt() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public final int getItem(int j) { int o = __offset(12); return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0; }
    public final int getCount() { int o = __offset(12); return o != 0 ? __vector_len(o) : 0; }

    public static int create(FlatBufferBuilder builder, int name, int kind, int version, long updatedAt, int items) {
        builder.startObject(5);
        builder.addLong(3, updatedAt, 0L);
        builder.addOffset(4, items, 0);
        builder.addInt(2, version, 0);
        builder.addInt(1, kind, 0);
        builder.addOffset(0, name, 0);
        return builder.endObject();
    }
}
