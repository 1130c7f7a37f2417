/*
 * Writes a nine-slot FlatBuffers table of ints, longs and a short, and can write a standalone int
 * vector. build opens the object, adds all nine slots and returns the table offset from endObject.
 * addIntVector must run while no table is open, as the builder rejects nesting. For {1,2,3} it
 * adds 3, 2, 1, so readers see 1, 2, 3; an empty array yields an empty vector.
 */
package app.buffer;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class LargeRecordBuilder extends Table {

    public static void addIntField0(FlatBufferBuilder bb, int intField0) { bb.addInt(0, intField0, 0); }
    public static void addIntField1(FlatBufferBuilder bb, int intField1) { bb.addInt(1, intField1, 0); }
    public static void addIntField2(FlatBufferBuilder bb, int intField2) { bb.addInt(2, intField2, 0); }
    public static void addLongField3(FlatBufferBuilder bb, long longField3) { bb.addLong(3, longField3, 0); }
    public static void addLongField4(FlatBufferBuilder bb, long longField4) { bb.addLong(4, longField4, 0); }
    public static void addShortField5(FlatBufferBuilder bb, short shortField5) { bb.addShort(5, shortField5, 0); }
    public static void addIntField6(FlatBufferBuilder bb, int intField6) { bb.addInt(6, intField6, 0); }
    public static void addIntField7(FlatBufferBuilder bb, int intField7) { bb.addInt(7, intField7, 0); }
    public static void addIntField8(FlatBufferBuilder bb, int intField8) { bb.addInt(8, intField8, 0); }
    // Elements are written back to front, as the buffer grows downwards.
    public static int addIntVector(FlatBufferBuilder bb, int[] data) { bb.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) bb.addInt(data[i]); return bb.endVector(); }
    /**
     * Slots are added eight-byte longs first, then ints, then the two-byte short, so each value
     * lands aligned with little padding. Within one size, the higher slot goes first. Values equal
     * to zero are skipped as defaults.
     */
    public static int build(FlatBufferBuilder bb, int intField0, int intField1, int intField2, long longField3, long longField4, short shortField5, int intField6, int intField7, int intField8) {
        bb.startObject(9);
        LargeRecordBuilder.addLongField4(bb, longField4);
        LargeRecordBuilder.addLongField3(bb, longField3);
        LargeRecordBuilder.addIntField8(bb, intField8);
        LargeRecordBuilder.addIntField7(bb, intField7);
        LargeRecordBuilder.addIntField6(bb, intField6);
        LargeRecordBuilder.addIntField2(bb, intField2);
        LargeRecordBuilder.addIntField1(bb, intField1);
        LargeRecordBuilder.addIntField0(bb, intField0);
        LargeRecordBuilder.addShortField5(bb, shortField5);
        return LargeRecordBuilder.end(bb);
    }

    public static int end(FlatBufferBuilder bb) {
        int end = bb.endObject();
        return end;
    }

}
