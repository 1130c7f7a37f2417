package app.buffer;

import lib.serial.core.ActionType;
import lib.serial.core.ByteWriter;

public final class AttrIds extends ActionType {

    public static void addFirstInt(ByteWriter bb, int firstInt) {
        bb.writeInt(0, firstInt, 0);
    }

    public static void addSecondInt(ByteWriter bb, int secondInt) {
        bb.writeInt(1, secondInt, 0);
    }

    public static int build(ByteWriter bb, int firstInt, int secondInt) {
        // The count of 2 matches field indices 0 and 1.
        bb.beginRecord(2);
        // Fields are added from the highest index down, so field 1 goes in before field 0.
        AttrIds.addSecondInt(bb, secondInt);
        AttrIds.addFirstInt(bb, firstInt);
        return AttrIds.end(bb);
    }

    public static int end(ByteWriter bb) {
        int end = bb.finish();
        return end;
    }

}
