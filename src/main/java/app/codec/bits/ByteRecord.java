/*
 * Builds a three-slot FlatBuffers table with an offset to an already-built object in slot 0 and
 * single bytes in slots 1 and 2. create opens the table, fills all three slots, closes it and
 * returns the table's offset.
 */
package app.codec.bits;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ByteRecord extends Table {

    public static int end(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    public static void setField2(FlatBufferBuilder builder, byte b) {
        builder.addByte(2, b, 0);
    }

    public static int create(FlatBufferBuilder builder, int i, byte b, byte b2) {
        builder.startObject(3);
        setField0(builder, i);
        setField2(builder, b2);
        setField1(builder, b);
        return end(builder);
    }

    public static void setField1(FlatBufferBuilder builder, byte b) {
        builder.addByte(1, b, 0);
    }

    public static void setField0(FlatBufferBuilder builder, int i) {
        builder.addOffset(0, i, 0);
    }


}
