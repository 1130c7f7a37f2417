/*
 * Builds a three-slot FlatBuffers table with an offset in slot 0, an int in slot 1 and a byte in
 * slot 2, and writes int arrays as 4-byte-aligned FlatBuffers vectors.
 */
package app.codec.bits;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class IntRecord extends Table {
    public static void setField1(FlatBufferBuilder builder, int i) {
        builder.addInt(1, i, 0);
    }
    public static int end(FlatBufferBuilder builder) {
        return builder.endObject();
    }
    public static void setField0(FlatBufferBuilder builder, int i) {
        builder.addOffset(0, i, 0);
    }
    public static int create(FlatBufferBuilder builder, int i, int i2, byte b) {
        builder.startObject(3);
        setField1(builder, i2);
        setField0(builder, i);
        setField2(builder, b);
        return end(builder);
    }
    // Elements are pushed last to first
    public static int createVector(FlatBufferBuilder builder, int[] iArr) {
        // The builder fills its buffer from the end backwards, so {1, 2, 3} pushed as 3, 2, 1
        // reads back as 1, 2, 3. An empty array gives a zero-length vector.
        builder.startVector(4, iArr.length, 4);
        for (int length = iArr.length - 1; length >= 0; length--) {
            builder.addInt(iArr[length]);
        }
        return builder.endVector();
    }

    public static void setField2(FlatBufferBuilder builder, byte b) {
        builder.addByte(2, b, 0);
    }

}
