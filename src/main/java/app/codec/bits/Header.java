package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import lib.buffer.table.ByteWriter;
import lib.buffer.table.BufferTable;

public final class Header extends BufferTable {

    public Header init(int _i, ByteBuffer _bb) { tablePos = _i; buffer = _bb; return this; }

    /**
     * Returns 0 when the field is absent, which happens when vtableOffset yields 0.
     */
    public int getIntAt4() {
        int __o = vtableOffset(4);
        return __o != 0 ? (buffer.getInt(__o + tablePos)) : 0;
    }
    public String getStringAt6() {
        int __o = vtableOffset(6);
        return __o != 0 ? readString(__o + tablePos) : null;
    }
    public long getLongAt8() {
        int __o = vtableOffset(8);
        return __o != 0 ? (buffer.getLong(__o + tablePos)) : 0;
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
    public static int createHeader(ByteWriter builder, int field0, int field1, long field2) {
        // The count 3 covers slots 0 to 2, the highest index added below.
        builder.startObject(3);
        addSlot2Long(builder, field2);
        addSlot1Int(builder, field1);
        addSlot0Int(builder, field0);
        return endObject(builder);
    }
    public static void addSlot0Int(ByteWriter builder, int field0) {
        builder.addOffset(0, field0, 0);
    }
    public static void addSlot1Int(ByteWriter builder, int field1) {
        builder.addInt(1, field1, 0);
    }
    public static void addSlot2Long(ByteWriter builder, long field2) {
        builder.addLong(2, field2, 0L);
    }
    public static int endObject(ByteWriter builder) {
        return builder.endObject();
    }
}
