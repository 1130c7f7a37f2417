/*
 * Writes a seventeen-slot FlatBuffers table mixing ints, longs, a short, bytes and booleans. Each
 * add method writes one slot with a default of zero or false. build calls every add method between
 * startObject(17) and endObject and returns the table's offset. Single add methods can also be
 * called directly between those two calls, as long as the slot count given to startObject covers
 * slot 16.
 */
package app.buffer;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class WideRecordBuilder extends Table {

    public static void addIntField0(FlatBufferBuilder bb, int intField0) { bb.addInt(0, intField0, 0); }
    public static void addBoolField1(FlatBufferBuilder bb, boolean boolField1) { bb.addBoolean(1, boolField1, false); }
    public static void addByteField2(FlatBufferBuilder bb, byte byteField2) { bb.addByte(2, byteField2, 0); }
    public static void addByteField3(FlatBufferBuilder bb, byte byteField3) { bb.addByte(3, byteField3, 0); }
    public static void addIntField4(FlatBufferBuilder bb, int intField4) { bb.addInt(4, intField4, 0); }
    public static void addIntField5(FlatBufferBuilder bb, int intField5) { bb.addInt(5, intField5, 0); }
    public static void addIntField6(FlatBufferBuilder bb, int intField6) { bb.addInt(6, intField6, 0); }
    public static void addLongField7(FlatBufferBuilder bb, long longField7) { bb.addLong(7, longField7, 0); }
    public static void addShortField8(FlatBufferBuilder bb, short shortField8) { bb.addShort(8, shortField8, 0); }
    public static void addIntField9(FlatBufferBuilder bb, int intField9) { bb.addInt(9, intField9, 0); }
    public static void addIntField10(FlatBufferBuilder bb, int intField10) { bb.addInt(10, intField10, 0); }
    public static void addIntField11(FlatBufferBuilder bb, int intField11) { bb.addInt(11, intField11, 0); }
    public static void addBoolField12(FlatBufferBuilder bb, boolean boolField12) { bb.addBoolean(12, boolField12, false); }
    public static void addBoolField13(FlatBufferBuilder bb, boolean boolField13) { bb.addBoolean(13, boolField13, false); }
    public static void addLongField14(FlatBufferBuilder bb, long longField14) { bb.addLong(14, longField14, 0); }
    public static void addLongField15(FlatBufferBuilder bb, long longField15) { bb.addLong(15, longField15, 0); }
    public static void addIntField16(FlatBufferBuilder bb, int intField16) { bb.addInt(16, intField16, 0); }
    public static int build(FlatBufferBuilder bb, int intField0, boolean boolField1, byte byteField2, byte byteField3, int intField4, int intField5, int intField6, long longField7, short shortField8, int intField9, int intField10, int intField11, boolean boolField12, boolean boolField13, long longField14, long longField15, int intField16) {
        // The count covers slots 0 through 16, and endObject writes vtable entries only for that
        // many slots.
        bb.startObject(17);
        // The three eight-byte longs go first, then the eight ints, so each sits at its natural
        // alignment with little padding. Slot numbers descend within each size group.
        WideRecordBuilder.addLongField15(bb, longField15);
        WideRecordBuilder.addLongField14(bb, longField14);
        WideRecordBuilder.addLongField7(bb, longField7);
        WideRecordBuilder.addIntField16(bb, intField16);
        WideRecordBuilder.addIntField11(bb, intField11);
        WideRecordBuilder.addIntField10(bb, intField10);
        WideRecordBuilder.addIntField9(bb, intField9);
        WideRecordBuilder.addIntField6(bb, intField6);
        WideRecordBuilder.addIntField5(bb, intField5);
        WideRecordBuilder.addIntField4(bb, intField4);
        WideRecordBuilder.addIntField0(bb, intField0);
        // The two-byte short comes next, then the one-byte booleans and bytes, smallest last, so
        // each small value stays aligned without extra padding after the ints.
        WideRecordBuilder.addShortField8(bb, shortField8);
        WideRecordBuilder.addBoolField13(bb, boolField13);
        WideRecordBuilder.addBoolField12(bb, boolField12);
        WideRecordBuilder.addByteField3(bb, byteField3);
        WideRecordBuilder.addByteField2(bb, byteField2);
        WideRecordBuilder.addBoolField1(bb, boolField1);
        // Any argument equal to its default (zero or false) was skipped, so a reader gets that
        // default back from the missing vtable entry.
        return WideRecordBuilder.end(bb);
    }

    public static int end(FlatBufferBuilder bb) {
        int end = bb.endObject();
        return end;
    }

}
