package app.codec.bits;

import lib.flat.core.ByteWriter;
import lib.flat.core.Table;

public final class RecordWriterA extends Table {
  public static void writeIntSlot1(ByteWriter byteWriter, int intValue) {
    byteWriter.writeInt(1, intValue, 0);
  }
  public static int finish(ByteWriter byteWriter) {
    return byteWriter.finish();
  }
  public static void writeIntSlot4(ByteWriter byteWriter, int intValue) {
    byteWriter.writeInt(4, intValue, 0);
  }
  public static void writeShortSlot2(ByteWriter byteWriter, short shortValue) {
    byteWriter.writeShort(2, shortValue, 0);
  }
  public static int writeTable(ByteWriter byteWriter, int slot0Value, int slot1Value, short slot2Value,
    int slot3Value, int slot4Value) {
    // Five slots cover indexes 0 to 4; a new slot index needs this count raised.
    byteWriter.startTable(5);
    // The four ints are written before the short, so the 2-byte value goes in last.
    RecordWriterA.writeIntSlot4(byteWriter, slot4Value);
    RecordWriterA.writeIntSlot3(byteWriter, slot3Value);
    RecordWriterA.writeIntSlot1(byteWriter, slot1Value);
    RecordWriterA.writeIntSlot0(byteWriter, slot0Value);
    RecordWriterA.writeShortSlot2(byteWriter, slot2Value);
    return RecordWriterA.finish(byteWriter);
  }
  public static int createIntVector(ByteWriter byteWriter, int[] data) {
    // Element size and alignment are both 4, matching int. An empty array gives an empty vector; a
    // null array throws.
    byteWriter.startVector(4, data.length, 4);
    // Elements are prepended, so they are added from last to first.
    int i = data.length - 1;
    while (i >= 0) {
      byteWriter.addInt(data[i]);
      i--;
    }
    return byteWriter.endVector();
  }
  public static void writeIntSlot3(ByteWriter byteWriter, int intValue) {
    byteWriter.writeInt(3, intValue, 0);
  }
  public static void writeIntSlot0(ByteWriter byteWriter, int intValue) {
    byteWriter.writeInt(0, intValue, 0);
  }
}
