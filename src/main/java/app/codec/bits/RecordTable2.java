/*
 * Reads and writes a FlatBuffers table with three scalar slots: a byte in slot 0, a long in slot 1
 * and a byte in slot 2. writeTable opens the object, adds each slot and closes it through finish.
 * Reading starts at getRootAs or init, which set little-endian order and find the table, and each
 * getter then looks up its slot in the vtable.
 */
package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordTable2 extends Table {
  public static RecordTable2 init(ByteBuffer container, RecordTable2 table) {
    container.order(ByteOrder.LITTLE_ENDIAN);
    // The root table position is stored as a relative offset at the buffer's position.
    int containerPos = container.position();
    table.initWith(container.getInt(containerPos) + containerPos, container);
    return table;
  }
  public static void writeByteSlot2(FlatBufferBuilder byteWriter, byte byteValue) {
    // Unless the builder forces defaults, a value equal to the default 0 is not written, and the
    // getter then returns 0 for the absent slot.
    byteWriter.addByte(2, byteValue, 0);
  }
  public static void writeLongSlot1(FlatBufferBuilder byteWriter, long longValue) {
    byteWriter.addLong(1, longValue, 0L);
  }
  public byte getByte2() {
    // Vtable offsets are 4 plus twice the slot, so 4 is slot 0, 6 is slot 1 and 8 is slot 2, and a
    // result of 0 means the slot is absent.
    int fieldPos = __offset(4);
    return fieldPos != 0 ? bb.get(fieldPos + bb_pos) : (byte) 0;
  }
  public long getLong3() {
    int fieldPos = __offset(6);
    return fieldPos != 0 ? bb.getLong(fieldPos + bb_pos) : 0L;
  }
  public static RecordTable2 getRootAs(ByteBuffer buffer) {
    return init(buffer, new RecordTable2());
  }
  public RecordTable2 initWith(int offset, ByteBuffer buffer) {
    bb_pos = offset;
    bb = buffer;
    return this;
  }
  public byte getByte4() {
    int fieldPos = __offset(8);
    return fieldPos != 0 ? bb.get(fieldPos + bb_pos) : (byte) 0;
  }
  public static int finish(FlatBufferBuilder byteWriter) {
    return byteWriter.endObject();
  }
  public static int writeTable(FlatBufferBuilder byteWriter, byte slot0Value, long slot1Value, byte slot2Value) {
    byteWriter.startObject(3);
    // Fields go in largest first, which keeps alignment padding small.
    RecordTable2.writeLongSlot1(byteWriter, slot1Value);
    RecordTable2.writeByteSlot2(byteWriter, slot2Value);
    RecordTable2.writeByteSlot0(byteWriter, slot0Value);
    return RecordTable2.finish(byteWriter);
  }
  public static void writeByteSlot0(FlatBufferBuilder byteWriter, byte byteValue) {
    byteWriter.addByte(0, byteValue, 0);
  }
}
