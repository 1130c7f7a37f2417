/*
 * Builds a FlatBuffers table of eight int slots, along with vectors of offsets to go with it, and
 * has no readers. Every createIntVector method builds the same kind of vector: elements are added
 * from last to first and the vector's offset is returned. writeTable opens an object for eight
 * slots, adds each value from slot 7 down to slot 0 and closes it with finish. Vectors have to be
 * built before writeTable, because the builder rejects a vector started while an object is open.
 */
package app.codec.bits;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordWriterB extends Table {
  public static int createIntVectorA(FlatBufferBuilder byteWriter, int[] data) {
    // Element size 4, the count and alignment 4 reserve room for the 4-byte length prefix and the
    // elements. For three entries that is 12 bytes of data after the length.
    byteWriter.startVector(4, data.length, 4);
    // Elements are prepended, so they are added from last to first.
    int i = data.length - 1;
    while (i >= 0) {
      // addOffset stores each value as a distance from that element's own position, so the entries
      // are offsets this builder returned earlier.
      byteWriter.addOffset(data[i]);
      i--;
    }
    return byteWriter.endVector();
  }
  public static void writeIntSlot4(FlatBufferBuilder byteWriter, int intValue) {
    byteWriter.addInt(4, intValue, 0);
  }
  public static void writeIntSlot1(FlatBufferBuilder byteWriter, int intValue) {
    byteWriter.addInt(1, intValue, 0);
  }
  public static void writeIntSlot3(FlatBufferBuilder byteWriter, int intValue) {
    byteWriter.addInt(3, intValue, 0);
  }
  public static int finish(FlatBufferBuilder byteWriter) {
    return byteWriter.endObject();
  }
  public static int createIntVectorB(FlatBufferBuilder byteWriter, int[] data) {
    byteWriter.startVector(4, data.length, 4);
    int i = data.length - 1;
    while (i >= 0) {
      // An empty array skips the loop and gives a vector of length 0.
      byteWriter.addOffset(data[i]);
      i--;
    }
    return byteWriter.endVector();
  }
  public static int createIntVectorC(FlatBufferBuilder byteWriter, int[] data) {
    byteWriter.startVector(4, data.length, 4);
    int i = data.length - 1;
    while (i >= 0) {
      byteWriter.addOffset(data[i]);
      i--;
    }
    return byteWriter.endVector();
  }
  public static int createIntVectorD(FlatBufferBuilder byteWriter, int[] data) {
    byteWriter.startVector(4, data.length, 4);
    int i = data.length - 1;
    while (i >= 0) {
      byteWriter.addOffset(data[i]);
      i--;
    }
    return byteWriter.endVector();
  }
  public static void writeIntSlot2(FlatBufferBuilder byteWriter, int intValue) {
    byteWriter.addInt(2, intValue, 0);
  }
  public static void writeIntSlot6(FlatBufferBuilder byteWriter, int intValue) {
    byteWriter.addInt(6, intValue, 0);
  }
  public static int createIntVectorE(FlatBufferBuilder byteWriter, int[] data) {
    byteWriter.startVector(4, data.length, 4);
    int i = data.length - 1;
    while (i >= 0) {
      byteWriter.addOffset(data[i]);
      i--;
    }
    return byteWriter.endVector();
  }
  public static int writeTable(FlatBufferBuilder byteWriter, int slot0Value, int slot1Value, int slot2Value,
    int slot3Value, int slot4Value, int slot5Value, int slot6Value, int slot7Value) {
    // The count 8 covers slots 0 to 7; a smaller count leaves no vtable room for the higher slots.
    byteWriter.startObject(8);
    // Every slot is an int of the same size, so adding them from 7 down to 0 puts no padding
    // between them.
    RecordWriterB.writeIntSlot7(byteWriter, slot7Value);
    RecordWriterB.writeIntSlot6(byteWriter, slot6Value);
    RecordWriterB.writeIntSlot5(byteWriter, slot5Value);
    RecordWriterB.writeIntSlot4(byteWriter, slot4Value);
    RecordWriterB.writeIntSlot3(byteWriter, slot3Value);
    RecordWriterB.writeIntSlot2(byteWriter, slot2Value);
    RecordWriterB.writeIntSlot1(byteWriter, slot1Value);
    RecordWriterB.writeIntSlot0(byteWriter, slot0Value);
    return RecordWriterB.finish(byteWriter);
  }
  public static int createIntVectorG(FlatBufferBuilder byteWriter, int[] data) {
    byteWriter.startVector(4, data.length, 4);
    int i = data.length - 1;
    while (i >= 0) {
      byteWriter.addOffset(data[i]);
      i--;
    }
    return byteWriter.endVector();
  }
  public static int createIntVectorF(FlatBufferBuilder byteWriter, int[] data) {
    byteWriter.startVector(4, data.length, 4);
    int i = data.length - 1;
    while (i >= 0) {
      byteWriter.addOffset(data[i]);
      i--;
    }
    return byteWriter.endVector();
  }
  public static void writeIntSlot0(FlatBufferBuilder byteWriter, int intValue) {
    // A value of 0 equals the default and is left out of the table unless the builder forces
    // defaults.
    byteWriter.addInt(0, intValue, 0);
  }
  public static void writeIntSlot7(FlatBufferBuilder byteWriter, int intValue) {
    byteWriter.addInt(7, intValue, 0);
  }
  public static int createIntVectorH(FlatBufferBuilder byteWriter, int[] data) {
    byteWriter.startVector(4, data.length, 4);
    int i = data.length - 1;
    while (i >= 0) {
      byteWriter.addOffset(data[i]);
      i--;
    }
    return byteWriter.endVector();
  }
  public static void writeIntSlot5(FlatBufferBuilder byteWriter, int intValue) {
    byteWriter.addInt(5, intValue, 0);
  }
}
