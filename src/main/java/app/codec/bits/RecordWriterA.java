/*
 * Builds a FlatBuffers table with five slots: four ints and a short in slot 2. It also has a
 * helper for int vectors and has no readers. writeTable opens an object sized for five slots, adds
 * each value and closes it, returning the table's offset in the builder.
 */
package app.codec.bits;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordWriterA extends Table {
  public static void writeIntSlot1(FlatBufferBuilder byteWriter, int intValue) {
    byteWriter.addInt(1, intValue, 0);
  }
  public static int finish(FlatBufferBuilder byteWriter) {
    return byteWriter.endObject();
  }
  public static void writeIntSlot4(FlatBufferBuilder byteWriter, int intValue) {
    byteWriter.addInt(4, intValue, 0);
  }
  public static void writeShortSlot2(FlatBufferBuilder byteWriter, short shortValue) {
    byteWriter.addShort(2, shortValue, 0);
  }
  public static int writeTable(FlatBufferBuilder byteWriter, int slot0Value, int slot1Value, short slot2Value,
    int slot3Value, int slot4Value) {
    // The count 5 must be greater than the highest slot index used, which is 4.
    byteWriter.startObject(5);
    RecordWriterA.writeIntSlot4(byteWriter, slot4Value);
    RecordWriterA.writeIntSlot3(byteWriter, slot3Value);
    RecordWriterA.writeIntSlot1(byteWriter, slot1Value);
    RecordWriterA.writeIntSlot0(byteWriter, slot0Value);
    // The short comes after the ints, so larger fields go in first and padding stays small.
    RecordWriterA.writeShortSlot2(byteWriter, slot2Value);
    return RecordWriterA.finish(byteWriter);
  }
  public static int createIntVector(FlatBufferBuilder byteWriter, int[] data) {
    // The builder refuses to start a vector while a table is open, so this must run before
    // writeTable.
    byteWriter.startVector(4, data.length, 4);
    // Elements are prepended, so they are added from last to first.
    int i = data.length - 1;
    while (i >= 0) {
      byteWriter.addInt(data[i]);
      i--;
    }
    return byteWriter.endVector();
  }
  public static void writeIntSlot3(FlatBufferBuilder byteWriter, int intValue) {
    byteWriter.addInt(3, intValue, 0);
  }
  public static void writeIntSlot0(FlatBufferBuilder byteWriter, int intValue) {
    byteWriter.addInt(0, intValue, 0);
  }
}
