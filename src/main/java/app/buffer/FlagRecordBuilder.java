package app.buffer;

import lib.serial.core.ActionType;
import lib.serial.core.ByteWriter;

public final class FlagRecordBuilder extends ActionType {

    public static void addIntField0(ByteWriter bb, int intField0) { bb.writeInt(0, intField0, 0); }
    public static void addIntField1(ByteWriter bb, int intField1) { bb.writeValue(1, intField1, 0); }
    public static void addIntField2(ByteWriter bb, int intField2) { bb.writeValue(2, intField2, 0); }
    public static void addBoolField3(ByteWriter bb, boolean boolField3) { bb.writeBool(3, boolField3, false); }
    public static int build(ByteWriter bb, int intField0, int intField1, int intField2, boolean boolField3) {
        // The count of 4 matches field indices 0 to 3.
        bb.beginRecord(4);
        // The three ints are added from index 2 down before the boolean, so field 3 comes last
        // despite having the highest index.
        FlagRecordBuilder.addIntField2(bb, intField2);
        FlagRecordBuilder.addIntField1(bb, intField1);
        FlagRecordBuilder.addIntField0(bb, intField0);
        FlagRecordBuilder.addBoolField3(bb, boolField3);
        return FlagRecordBuilder.end(bb);
    }

    public static int end(ByteWriter bb) {
        int end = bb.finish();
        return end;
    }

}
