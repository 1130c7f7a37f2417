/*
 * Builds a four-slot FlatBuffers table of plain ints, one per slot. create takes them in slot
 * order, adds them from slot 3 down to slot 0 and then closes the table.
 */
package app.codec.bits;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class QuadRecord extends Table {

    public static void setField3(FlatBufferBuilder builder, int i) {
        builder.addInt(3, i, 0);
    }


    public static int end(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    public static void setField2(FlatBufferBuilder builder, int i) {
        builder.addInt(2, i, 0);
    }


    public static int create(FlatBufferBuilder builder, int i, int i2, int i3, int i4) {
        builder.startObject(4);
        setField3(builder, i4);
        setField2(builder, i3);
        setField1(builder, i2);
        setField0(builder, i);
        return end(builder);
    }



    public static void setField0(FlatBufferBuilder builder, int i) {
        // Passing 0 writes nothing, since 0 equals the default given here. A reader still sees 0
        // for slot 0, because an absent slot reads back as its default.
        builder.addInt(0, i, 0);
    }


    public static void setField1(FlatBufferBuilder builder, int i) {
        builder.addInt(1, i, 0);
    }


}
