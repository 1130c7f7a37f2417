package app.buffer;

import lib.serial.core.ActionType;
import lib.serial.core.ByteWriter;

public final class WideRecordBuilder extends ActionType {

    public static void addIntField0(ByteWriter bb, int intField0) { bb.writeInt(0, intField0, 0); }
    public static void addBoolField1(ByteWriter bb, boolean boolField1) { bb.writeBool(1, boolField1, false); }
    public static void addByteField2(ByteWriter bb, byte byteField2) { bb.level3(2, byteField2, 0); }
    public static void addByteField3(ByteWriter bb, byte byteField3) { bb.level3(3, byteField3, 0); }
    public static void addIntField4(ByteWriter bb, int intField4) { bb.writeInt(4, intField4, 0); }
    public static void addIntField5(ByteWriter bb, int intField5) { bb.writeInt(5, intField5, 0); }
    public static void addIntField6(ByteWriter bb, int intField6) { bb.writeInt(6, intField6, 0); }
    public static void addLongField7(ByteWriter bb, long longField7) { bb.writeLong(7, longField7, 0); }
    public static void addShortField8(ByteWriter bb, short shortField8) { bb.writeShort(8, shortField8, 0); }
    public static void addIntField9(ByteWriter bb, int intField9) { bb.writeValue(9, intField9, 0); }
    public static void addIntField10(ByteWriter bb, int intField10) { bb.writeValue(10, intField10, 0); }
    public static void addIntField11(ByteWriter bb, int intField11) { bb.writeInt(11, intField11, 0); }
    public static void addBoolField12(ByteWriter bb, boolean boolField12) { bb.writeBool(12, boolField12, false); }
    public static void addBoolField13(ByteWriter bb, boolean boolField13) { bb.writeBool(13, boolField13, false); }
    public static void addLongField14(ByteWriter bb, long longField14) { bb.writeLong(14, longField14, 0); }
    public static void addLongField15(ByteWriter bb, long longField15) { bb.writeLong(15, longField15, 0); }
    public static void addIntField16(ByteWriter bb, int intField16) { bb.writeValue(16, intField16, 0); }
    /**
     * Parameters follow field index 0 to 16, not write order. Many share a type, so a misplaced
     * argument still compiles and lands in the wrong field.
     */
    public static int build(ByteWriter bb, int intField0, boolean boolField1, byte byteField2, byte byteField3, int intField4, int intField5, int intField6, long longField7, short shortField8, int intField9, int intField10, int intField11, boolean boolField12, boolean boolField13, long longField14, long longField15, int intField16) {
        // The count of 17 matches field indices 0 to 16.
        bb.beginRecord(17);
        // Fields are added by width, then from the highest index down within each width: longs 15,
        // 14, 7; ints 16, 11, 10, 9, 6, 5, 4, 0; the short 8; then the one-byte values 13, 12, 3,
        // 2, 1. A new field should be added alongside the others of its width.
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
        WideRecordBuilder.addShortField8(bb, shortField8);
        WideRecordBuilder.addBoolField13(bb, boolField13);
        WideRecordBuilder.addBoolField12(bb, boolField12);
        WideRecordBuilder.addByteField3(bb, byteField3);
        WideRecordBuilder.addByteField2(bb, byteField2);
        WideRecordBuilder.addBoolField1(bb, boolField1);
        return WideRecordBuilder.end(bb);
    }

    public static int end(ByteWriter bb) {
        int end = bb.finish();
        return end;
    }

}
