/*
 * Builds a three-slot FlatBuffers table with an offset in slot 0 and longs in slots 1 and 2. It
 * also writes long arrays as 8-byte-aligned vectors, pushing them back to front like the int
 * vector helper.
 */
package app.codec.bits;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class LongRecord extends Table {
    public static void setField2(FlatBufferBuilder builder, long j) {
        builder.addLong(2, j, 0L);
    }

    public static int end(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    public static void setField1(FlatBufferBuilder builder, long j) {
        builder.addLong(1, j, 0L);
    }

    public static int create(FlatBufferBuilder builder, int i, long j, long j2) {
        // Both longs go in before the 4-byte offset so that wider fields come first and less
        // alignment padding is needed. A long equal to 0 matches the default and is not written at
        // all.
        builder.startObject(3);
        setField2(builder, j2);
        setField1(builder, j);
        setField0(builder, i);
        return end(builder);
    }

    // Elements are pushed last to first
    public static int createVector(FlatBufferBuilder builder, long[] jArr) {
        builder.startVector(8, jArr.length, 8);
        for (int length = jArr.length - 1; length >= 0; length--) {
            builder.addLong(jArr[length]);
        }
        return builder.endVector();
    }

    public static void setField0(FlatBufferBuilder builder, int i) {
        builder.addOffset(0, i, 0);
    }


}
