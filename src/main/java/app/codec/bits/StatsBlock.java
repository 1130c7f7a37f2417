package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Each getter returns 0 when its slot is absent, or null for strings. A stored zero and a missing
 * field therefore read the same.
 */
public final class StatsBlock extends Table {

    public StatsBlock init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

    public int getIntAt4() {
        int __o = __offset(4);
        return __o != 0 ? (bb.getInt(__o + bb_pos)) : 0;
    }
    public String getStringAt6() {
        int __o = __offset(6);
        return __o != 0 ? __string(__o + bb_pos) : null;
    }
    public double getDoubleAt8() {
        int __o = __offset(8);
        return __o != 0 ? (bb.getDouble(__o + bb_pos)) : 0;
    }
    public double getDoubleAt10() {
        int __o = __offset(10);
        return __o != 0 ? (bb.getDouble(__o + bb_pos)) : 0;
    }
    public double getDoubleAt12() {
        int __o = __offset(12);
        return __o != 0 ? (bb.getDouble(__o + bb_pos)) : 0;
    }
    public float getFloatAt14() {
        int __o = __offset(14);
        return __o != 0 ? (bb.getFloat(__o + bb_pos)) : 0;
    }
    public float getFloatAt16() {
        int __o = __offset(16);
        return __o != 0 ? (bb.getFloat(__o + bb_pos)) : 0;
    }
    public byte getByteAt18() {
        int __o = __offset(18);
        return __o != 0 ? (bb.get(__o + bb_pos)) : 0;
    }
    public int getIntAt20() {
        int __o = __offset(20);
        return __o != 0 ? (bb.getInt(__o + bb_pos)) : 0;
    }
    public float getFloatAt22() {
        int __o = __offset(22);
        return __o != 0 ? (bb.getFloat(__o + bb_pos)) : 0;
    }
    public String getStringAt24() {
        int __o = __offset(24);
        return __o != 0 ? __string(__o + bb_pos) : null;
    }
    public long getLongAt26() {
        int __o = __offset(26);
        return __o != 0 ? (bb.getLong(__o + bb_pos)) : 0;
    }
    public String getStringAt28() {
        int __o = __offset(28);
        return __o != 0 ? __string(__o + bb_pos) : null;
    }

    /** Reads the root table offset at the buffer's current position. */
    public static StatsBlock assign(ByteBuffer _bb, StatsBlock obj) {
        // This sets the caller's buffer to little-endian. Anything else reading the same buffer
        // sees that order from here on.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        int i = _bb.position();
        // The root offset is counted from the current position. For example, position 8 holding 40
        // places the table at 48.
        return obj.init(_bb.getInt(i) + i, _bb);
    }

    public static StatsBlock getRootAs(ByteBuffer _bb) {
        // A new object is made on every call. Use assign to reuse one instance across many
        // buffers.
        StatsBlock obj = new StatsBlock();
        assign(_bb, obj);
        return obj;
    }

    /* ---- writer side ---- */
    public static int createStatsBlock(FlatBufferBuilder builder, int field0, int field1, double field2, double field3, double field4, float field5, float field6, byte field7, int field8, float field9, int field10, long field11, int field12) {
        // The count 13 must equal the highest slot index, 12, plus one. A new slot needs a larger
        // count.
        builder.startTable(13);
        // Values are added by width: the long and three doubles first, then the four-byte ints,
        // floats and offsets, then the byte. A new field belongs with its width group.
        addSlot11Long(builder, field11);
        addSlot4Double(builder, field4);
        addSlot3Double(builder, field3);
        addSlot2Double(builder, field2);
        addSlot12Int(builder, field12);
        addSlot10Int(builder, field10);
        addSlot9Float(builder, field9);
        addSlot8Offset(builder, field8);
        addSlot6Float(builder, field6);
        addSlot5Float(builder, field5);
        addSlot1Int(builder, field1);
        addSlot0Offset(builder, field0);
        // The single byte comes last so it follows every wider value.
        addSlot7Byte(builder, field7);
        return endObject(builder);
    }
    public static void addSlot0Offset(FlatBufferBuilder builder, int field0) {
        builder.addInt(0, field0, 0);
    }
    public static void addSlot1Int(FlatBufferBuilder builder, int field1) {
        builder.addOffset(1, field1, 0);
    }
    public static void addSlot2Double(FlatBufferBuilder builder, double field2) {
        builder.addDouble(2, field2, 0.0);
    }
    public static void addSlot3Double(FlatBufferBuilder builder, double field3) {
        builder.addDouble(3, field3, 0.0);
    }
    public static void addSlot4Double(FlatBufferBuilder builder, double field4) {
        builder.addDouble(4, field4, 0.0);
    }
    public static void addSlot5Float(FlatBufferBuilder builder, float field5) {
        // The default passed for each float is 0.0, matching what a getter returns for an absent
        // slot.
        builder.addFloat(5, field5, 0.0);
    }
    public static void addSlot6Float(FlatBufferBuilder builder, float field6) {
        builder.addFloat(6, field6, 0.0);
    }
    public static void addSlot7Byte(FlatBufferBuilder builder, byte field7) {
        builder.addByte(7, field7, 0);
    }
    public static void addSlot8Offset(FlatBufferBuilder builder, int field8) {
        builder.addInt(8, field8, 0);
    }
    public static void addSlot9Float(FlatBufferBuilder builder, float field9) {
        builder.addFloat(9, field9, 0.0);
    }
    public static void addSlot10Int(FlatBufferBuilder builder, int field10) {
        builder.addOffset(10, field10, 0);
    }
    public static void addSlot11Long(FlatBufferBuilder builder, long field11) {
        builder.addLong(11, field11, 0L);
    }
    public static void addSlot12Int(FlatBufferBuilder builder, int field12) {
        builder.addOffset(12, field12, 0);
    }
    public static int endObject(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
