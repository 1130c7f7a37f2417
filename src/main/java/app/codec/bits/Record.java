/*
 * Builds and reads a two-slot FlatBuffers table whose slot 0 holds a long and slot 1 a reference
 * to a string. read and readInto find the root table in a buffer and bind this object to it. After
 * that, getLong and getString read their slots straight from that buffer.
 */
package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class Record extends Table {

    // The buffer starts with the offset of the root table, relative to the current position
    public static Record readInto(ByteBuffer byteBuffer, Record record) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // If the position is 0 and the int stored there is 12, the table starts at byte 12. The
        // buffer's byte order is switched to little-endian first and stays switched for the
        // caller.
        record.attach(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
        return record;
    }

    public static int end(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    public static void addLong(FlatBufferBuilder builder, long j) {
        builder.addLong(0, j, 0L);
    }

    public static Record read(ByteBuffer byteBuffer) {
        return readInto(byteBuffer, new Record());
    }
    public static int createRecord(FlatBufferBuilder builder, long j, int i) {
        builder.startObject(2);
        addLong(builder, j);
        addInt(builder, i);
        return end(builder);
    }

    public static void addInt(FlatBufferBuilder builder, int i) {
        // This writes an offset, not an int, and it must point to a string built before
        // startObject. An offset of 0 is omitted, so getString then returns null.
        builder.addOffset(1, i, 0);
    }

    public String getString() {
        // Vtable entry 6 is slot 1 and entry 4 is slot 0. __offset returns 0 when a slot is
        // absent, which makes the getters fall back to null or 0L.
        int r = __offset(6);
        return r != 0 ? __string(r + bb_pos) : null;
    }

    public long getLong() {
        int r = __offset(4);
        return r != 0 ? bb.getLong(r + bb_pos) : 0L;
    }

    public Record attach(int i, ByteBuffer byteBuffer) {
        bb_pos = i;
        bb = byteBuffer;
        return this;
    }

}
