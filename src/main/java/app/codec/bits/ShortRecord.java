/*
 * Builds a seven-slot FlatBuffers table: offsets to earlier-built objects in slots 0 to 2, ints in
 * slots 4 and 5, a short in slot 3 and a byte in slot 6. create takes its arguments in slot order
 * but adds the 4-byte fields first, then the short, then the byte. This keeps wider values ahead
 * of narrower ones so padding stays small.
 */
package app.codec.bits;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ShortRecord extends Table {
    public static void setField1(FlatBufferBuilder builder, int i) {
        builder.addOffset(1, i, 0);
    }

    public static int end(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    public static void setField5(FlatBufferBuilder builder, int i) {
        builder.addInt(5, i, 0);
    }

    public static void setField4(FlatBufferBuilder builder, int i) {
        builder.addInt(4, i, 0);
    }

    public static void setField3(FlatBufferBuilder builder, short s) {
        builder.addShort(3, s, 0);
    }

    public static int create(FlatBufferBuilder builder, int i, int i2, int i3, short s, int i4, int i5, byte b) {
        // Each offset passed in must already exist in the builder, because the builder refuses to
        // start another object while this table is open.
        builder.startObject(7);
        setField5(builder, i5);
        setField4(builder, i4);
        setField2(builder, i3);
        setField1(builder, i2);
        setField0(builder, i);
        setField3(builder, s);
        setField6(builder, b);
        return end(builder);
    }

    public static void setField6(FlatBufferBuilder builder, byte b) {
        builder.addByte(6, b, 0);
    }

    public static void setField2(FlatBufferBuilder builder, int i) {
        builder.addOffset(2, i, 0);
    }

    public static void setField0(FlatBufferBuilder builder, int i) {
        builder.addOffset(0, i, 0);
    }


}
