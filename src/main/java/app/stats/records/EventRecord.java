package app.stats.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A reported event as stored for sending (type 20): tag (slot 4), start time (6), elapsed and duration
 * millis (8, 10), type (12), network category (14) and a JSON text with its code and error (16).
 */
public final class EventRecord extends Table {

    public static EventRecord getRootAs(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        EventRecord record = new EventRecord();
        record.bb_pos = buffer.getInt(buffer.position()) + buffer.position();
        record.bb = buffer;
        return record;
    }

    public String tag() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public long startTime() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public long elapsed() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public long duration() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public int type() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public byte network() { int o = __offset(14); return o != 0 ? bb.get(o + bb_pos) : 0; }
    public String detail() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }

    public static int createRecord(FlatBufferBuilder builder, int tag, long startTime, long elapsed, long duration,
            int type, byte network, int detail) {
        builder.startObject(7);
        builder.addLong(3, duration, 0L);
        builder.addLong(2, elapsed, 0L);
        builder.addLong(1, startTime, 0L);
        builder.addOffset(6, detail, 0);
        builder.addInt(4, type, 0);
        builder.addOffset(0, tag, 0);
        builder.addByte(5, network, 0);
        return builder.endObject();
    }
}
