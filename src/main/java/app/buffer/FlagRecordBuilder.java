/*
 * Writes a FlatBuffers table of three ints (slots 0 to 2) and one boolean (slot 3). build adds all
 * four between startObject and endObject and returns the table's offset.
 */
package app.buffer;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class FlagRecordBuilder extends Table {

    public static void addIntField0(FlatBufferBuilder bb, int intField0) { bb.addInt(0, intField0, 0); }
    public static void addIntField1(FlatBufferBuilder bb, int intField1) { bb.addInt(1, intField1, 0); }
    public static void addIntField2(FlatBufferBuilder bb, int intField2) { bb.addInt(2, intField2, 0); }
    public static void addBoolField3(FlatBufferBuilder bb, boolean boolField3) { bb.addBoolean(3, boolField3, false); }
    /**
     * The ints go in before the one-byte boolean, so larger fields are laid down first and
     * alignment padding stays small. Zero and false equal the defaults and are skipped.
     */
    public static int build(FlatBufferBuilder bb, int intField0, int intField1, int intField2, boolean boolField3) {
        bb.startObject(4);
        FlagRecordBuilder.addIntField2(bb, intField2);
        FlagRecordBuilder.addIntField1(bb, intField1);
        FlagRecordBuilder.addIntField0(bb, intField0);
        FlagRecordBuilder.addBoolField3(bb, boolField3);
        return FlagRecordBuilder.end(bb);
    }

    public static int end(FlatBufferBuilder bb) {
        int end = bb.endObject();
        return end;
    }

}
