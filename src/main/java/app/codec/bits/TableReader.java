/*
 * Writes and reads a four-slot FlatBuffers table. buildFrame fills slots 0, 1 and 3 with offsets
 * of objects built beforehand and slot 2 with an inline long; createFloat builds float vectors for
 * those slots. To read, fromBuffer or init finds the root table in a finished buffer. The get
 * accessors then read each slot by its vtable byte offset and return 0, 0.0f, 0L or null when the
 * field is absent.
 */
package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class TableReader extends Table {
    public static int createFloatVector(FlatBufferBuilder writer, float[] fArr) {
        writer.startVector(4, fArr.length, 4);
        for (int length = fArr.length - 1; length >= 0; length--) {
            writer.addFloat(fArr[length]);
        }
        return writer.endVector();
    }

    public static void addLongSlot2(FlatBufferBuilder writer, long j) {
        writer.addLong(2, j, 0L);
    }

    public static void addIntSlot0(FlatBufferBuilder writer, int i) {
        writer.addOffset(0, i, 0);
    }

    // The root table position is stored as an offset at the buffer's current position.
    public static TableReader init(ByteBuffer byteBuffer, TableReader table) {
        // Forces little-endian order, the byte order FlatBuffers uses for scalars. This also
        // changes the order of the caller's buffer.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // If the position is 16 and the stored offset is 12, the table starts at 28. The buffer's
        // position is not advanced.
        table.reset(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
        return table;
    }

    public static void addIntSlot3(FlatBufferBuilder writer, int i) {
        writer.addOffset(3, i, 0);
    }

    public static int createFloatArray(FlatBufferBuilder writer, float[] fArr) {
        writer.startVector(4, fArr.length, 4);
        for (int length = fArr.length - 1; length >= 0; length--) {
            writer.addFloat(fArr[length]);
        }
        return writer.endVector();
    }

    public static int endTable(FlatBufferBuilder writer) {
        return writer.endObject();
    }

    public static TableReader fromBuffer(ByteBuffer buffer) {
        TableReader table = new TableReader();
        init(buffer, table);
        return table;
    }

    /**
     * i goes to slot 0, i2 to slot 1, j to slot 2 and i3 to slot 3. The 8-byte long is added first
     * so it aligns ahead of the 4-byte offsets.
     */
    public static int buildFrame(FlatBufferBuilder writer, int i, int i2, long j, int i3) {
        writer.startObject(4);
        addLongSlot2(writer, j);
        addIntSlot3(writer, i3);
        addIntSlot1(writer, i2);
        addIntSlot0(writer, i);
        return endTable(writer);
    }

    public static void addIntSlot1(FlatBufferBuilder writer, int i) {
        writer.addOffset(1, i, 0);
    }

    /**
     * A vtable byte offset is 4 + 2 × slot, so 6 reads slot 1. __indirect follows the stored
     * relative offset and returns the absolute position of the referenced object.
     */
    public int getIntField6() {
        int offset = __offset(6);
        return offset != 0 ? __indirect(offset + bb_pos) : 0;
    }

    public TableReader reset(int i, ByteBuffer byteBuffer) {
        this.bb_pos = i;
        this.bb = byteBuffer;
        return this;
    }

    /**
     * Reads slot 0 as a float vector. __vector gives the first element's position after the length
     * prefix, and each element takes 4 bytes, so index 2 sits 8 bytes in. The index is not checked
     * against the length, so callers must keep it within range.
     */
    public float getFloatVectorItem4(int index) {
        int start = __offset(4);
        return start != 0 ? this.bb.getFloat(__vector(start) + (index * 4)) : 0.0f;
    }

    /**
     * Reads slot 3 as a string; null means the field is absent.
     */
    public String getStringField10() {
        int offset = __offset(10);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    /**
     * Reads slot 2, the long that buildFrame writes, inline at the table position plus the field
     * offset.
     */
    public long getLongField8() {
        int offset = __offset(8);
        return offset != 0 ? this.bb.getLong(offset + this.bb_pos) : 0L;
    }

    public int getIntField4() {
        int offset = __offset(4);
        return offset != 0 ? __indirect(offset + bb_pos) : 0;
    }

    public float getFloatVectorItem6(int index) {
        int start = __offset(6);
        return start != 0 ? this.bb.getFloat(__vector(start) + (index * 4)) : 0.0f;
    }
}
