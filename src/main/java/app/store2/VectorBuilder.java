/*
 * Static FlatBuffers writers: createVector builds a three-field table of two offsets and an int,
 * and createIntVector builds an int vector. Both return the finished object's offset for use by an
 * enclosing object.
 */
package app.store2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class VectorBuilder extends Table {

    public static int createVector(final FlatBufferBuilder builder, final int f0, final int f1, final int f2) {
        builder.startObject(3);
        // Fields are added highest index first, and an int field 2 equal to its default 0 is
        // omitted.
        builder.addInt(2, f2, 0);
        builder.addOffset(1, f1, 0);
        builder.addOffset(0, f0, 0);
        return builder.endObject();
    }

    // Elements are written back to front.
    public static int createIntVector(final FlatBufferBuilder builder, final int[] values) {
        // Arguments are the element size of 4 bytes, the element count and a 4-byte alignment.
        builder.startVector(4, values.length, 4);
        // Because the builder grows downward, looping from the end makes values[0] come first;
        // [1,2,3] is added as 3,2,1 and reads back as 1,2,3.
        for (int i = values.length - 1; i >= 0; i--) {
            builder.addInt(values[i]);
        }
        return builder.endVector();
    }
}
