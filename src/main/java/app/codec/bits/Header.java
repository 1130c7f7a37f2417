package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Header extends Table {

    public Header init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

    /**
     * Returns 0 when the field is absent, which happens when vtableOffset yields 0.
     */
    public int getIntAt4() {
        int __o = __offset(4);
        return __o != 0 ? (bb.getInt(__o + bb_pos)) : 0;
    }
    public String getStringAt6() {
        int __o = __offset(6);
        return __o != 0 ? __string(__o + bb_pos) : null;
    }
    public long getLongAt8() {
        int __o = __offset(8);
        return __o != 0 ? (bb.getLong(__o + bb_pos)) : 0;
    }

    /** Reads the root table offset at the buffer's current position. */
    public static Header assign(ByteBuffer _bb, Header obj) {
        // This switches the caller's buffer to little-endian as a side effect. Every later read
        // through this table depends on that order.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        int i = _bb.position();
        // The stored root offset is relative to the position it was read from. For example,
        // position 16 holding 12 puts the table at 28.
        return obj.init(_bb.getInt(i) + i, _bb);
    }

    public static Header getRootAs(ByteBuffer _bb) {
        Header obj = new Header();
        assign(_bb, obj);
        return obj;
    }

    /* ---- writer side ---- */
    public static int createHeader(FlatBufferBuilder builder, int field0, int field1, long field2) {
        // The count 3 covers slots 0 to 2, the highest index added below.
        builder.startTable(3);
        addSlot2Long(builder, field2);
        addSlot1Int(builder, field1);
        addSlot0Int(builder, field0);
        return endObject(builder);
    }
    public static void addSlot0Int(FlatBufferBuilder builder, int field0) {
        builder.addInt(0, field0, 0);
    }
    public static void addSlot1Int(FlatBufferBuilder builder, int field1) {
        builder.addOffset(1, field1, 0);
    }
    public static void addSlot2Long(FlatBufferBuilder builder, long field2) {
        builder.addLong(2, field2, 0L);
    }
    public static int endObject(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
