package app.codec.bits;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ByteSettings extends Table {

    /**
     * Both ints are added before the three bytes, so wider values go in first. Keep that grouping
     * when adding a slot.
     */
    public static int createByteSettings(FlatBufferBuilder builder, byte field0, byte field1, int field2, byte field3, int field4) {
        // The count 5 must cover slot 4, the highest index added below.
        builder.startTable(5);
        addSlot4Int(builder, field4);
        addSlot2Int(builder, field2);
        addSlot3Byte(builder, field3);
        addSlot1Byte(builder, field1);
        addSlot0Byte(builder, field0);
        return endObject(builder);
    }
    public static void addSlot0Byte(FlatBufferBuilder builder, byte field0) {
        builder.addByte(0, field0, 0);
    }
    public static void addSlot1Byte(FlatBufferBuilder builder, byte field1) {
        builder.addByte(1, field1, 0);
    }
    public static void addSlot2Int(FlatBufferBuilder builder, int field2) {
        builder.addOffset(2, field2, 0);
    }
    public static void addSlot3Byte(FlatBufferBuilder builder, byte field3) {
        builder.addByte(3, field3, 0);
    }
    public static void addSlot4Int(FlatBufferBuilder builder, int field4) {
        builder.addOffset(4, field4, 0);
    }
    public static int endObject(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
