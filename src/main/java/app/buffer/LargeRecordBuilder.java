package app.buffer;

import lib.serial.core.ActionType;
import lib.serial.core.ByteWriter;

public final class LargeRecordBuilder extends ActionType {

    public static void addIntField0(ByteWriter bb, int intField0) { bb.writeInt(0, intField0, 0); }
    public static void addIntField1(ByteWriter bb, int intField1) { bb.writeInt(1, intField1, 0); }
    public static void addIntField2(ByteWriter bb, int intField2) { bb.writeInt(2, intField2, 0); }
    public static void addLongField3(ByteWriter bb, long longField3) { bb.writeLong(3, longField3, 0); }
    public static void addLongField4(ByteWriter bb, long longField4) { bb.writeLong(4, longField4, 0); }
    public static void addShortField5(ByteWriter bb, short shortField5) { bb.writeShort(5, shortField5, 0); }
    public static void addIntField6(ByteWriter bb, int intField6) { bb.writeInt(6, intField6, 0); }
    public static void addIntField7(ByteWriter bb, int intField7) { bb.writeInt(7, intField7, 0); }
    public static void addIntField8(ByteWriter bb, int intField8) { bb.writeInt(8, intField8, 0); }
    // Elements are written back to front, as the buffer grows downwards.
    public static int addIntVector(ByteWriter bb, int[] data) { bb.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) bb.addInt(data[i]); return bb.endVector(); }
    /**
     * Argument order follows field index, not write order. Swapping two arguments of the same type
     * still compiles and silently exchanges their values.
     */
    public static int build(ByteWriter bb, int intField0, int intField1, int intField2, long longField3, long longField4, short shortField5, int intField6, int intField7, int intField8) {
        // The count of 9 matches field indices 0 to 8.
        bb.beginRecord(9);
        // Fields are added by width, not by index: the two longs first, then the 4-byte ints from
        // index 8 down, then the short last. A new field should be added alongside the others of
        // its width.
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

    public static int end(ByteWriter bb) {
        int end = bb.finish();
        return end;
    }

}
