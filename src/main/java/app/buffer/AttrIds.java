/*
 * Writes a two-int FlatBuffers table: build opens a two-slot object, adds slot 1 then slot 0, and
 * end returns the finished table's offset.
 */
package app.buffer;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class AttrIds extends Table {

    /**
     * Zero equals the default, so the field is skipped unless the builder forces defaults.
     */
    public static void addFirstInt(FlatBufferBuilder bb, int firstInt) {
        bb.addInt(0, firstInt, 0);
    }

    public static void addSecondInt(FlatBufferBuilder bb, int secondInt) {
        bb.addInt(1, secondInt, 0);
    }

    public static int build(FlatBufferBuilder bb, int firstInt, int secondInt) {
        bb.startObject(2);
        AttrIds.addSecondInt(bb, secondInt);
        AttrIds.addFirstInt(bb, firstInt);
        return AttrIds.end(bb);
    }

    public static int end(FlatBufferBuilder bb) {
        int end = bb.endObject();
        return end;
    }

}
