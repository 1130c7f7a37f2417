package app.codec.bits;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Static helpers that write one 17-slot table through a FlatBufferBuilder. Each add call names its slot
 * index and passes 0 or 0L as that slot's default.
 */
public final class ModelBuilder extends Table {

  public static void addIntSlot6(FlatBufferBuilder builder, int value0) {
    builder.addOffset(6, value0, 0);
  }

  public static void addIntSlot5(FlatBufferBuilder builder, int value0) {
    builder.addOffset(5, value0, 0);
  }

  public static void addLongSlot11(FlatBufferBuilder builder, long value0) {
    builder.addLong(11, value0, 0L);
  }

  public static void addIntSlot3(FlatBufferBuilder builder, int value0) {
    builder.addOffset(3, value0, 0);
  }

  public static int endModel(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void addIntSlot15(FlatBufferBuilder builder, int value0) {
    builder.addOffset(15, value0, 0);
  }

  public static void addIntSlot2(FlatBufferBuilder builder, int value0) {
    builder.addInt(2, value0, 0);
  }

  public static void addIntSlot10(FlatBufferBuilder builder, int value0) {
    builder.addOffset(10, value0, 0);
  }

  public static void addIntSlot8(FlatBufferBuilder builder, int value0) {
    builder.addOffset(8, value0, 0);
  }

  public static void addLongSlot12(FlatBufferBuilder builder, long value0) {
    builder.addLong(12, value0, 0L);
  }

  public static void addIntSlot9(FlatBufferBuilder builder, int value0) {
    builder.addOffset(9, value0, 0);
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int value0) {
    builder.addOffset(0, value0, 0);
  }

  public static void addIntSlot16(FlatBufferBuilder builder, int value0) {
    builder.addOffset(16, value0, 0);
  }

  /**
   * The count of 17 given to startObject must stay one above the highest slot used, which is 16.
   * The long slots 11 and 12 go in first and the byte slot 14 goes in last. Keep new fields in
   * that widest-to-narrowest order.
   */
  public static int createModel(FlatBufferBuilder builder, int value0, int value1, int value2, int value3,
      int value4, int value5, int value6, int value7, int value8, int value9, int value10,
      long value11, long value12, int value13, byte value14, int value15, int value16) {
    builder.startTable(17);
    addLongSlot12(builder, value12);
    addLongSlot11(builder, value11);
    addIntSlot16(builder, value16);
    addIntSlot15(builder, value15);
    addIntSlot13(builder, value13);
    addIntSlot10(builder, value10);
    addIntSlot9(builder, value9);
    addIntSlot8(builder, value8);
    addIntSlot7(builder, value7);
    addIntSlot6(builder, value6);
    addIntSlot5(builder, value5);
    addIntSlot4(builder, value4);
    addIntSlot3(builder, value3);
    addIntSlot2(builder, value2);
    addIntSlot1(builder, value1);
    addIntSlot0(builder, value0);
    addByteSlot14(builder, value14);
    return endModel(builder);
  }

  /**
   * Entries go through addOffset, unlike ItemTable.createIntVector, which writes plain ints.
   * Elements are added last to first, so flipping the loop reverses the built vector. An empty
   * array gives a zero-length vector, and a null array throws on data.length.
   */
  public static int createIntVector(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }

  public static void addIntSlot1(FlatBufferBuilder builder, int value0) {
    builder.addOffset(1, value0, 0);
  }

  public static void addByteSlot14(FlatBufferBuilder builder, byte value0) {
    builder.addByte(14, value0, 0);
  }

  public static void addIntSlot13(FlatBufferBuilder builder, int value0) {
    builder.addOffset(13, value0, 0);
  }

  public static void addIntSlot4(FlatBufferBuilder builder, int value0) {
    builder.addOffset(4, value0, 0);
  }

  public static void addIntSlot7(FlatBufferBuilder builder, int value0) {
    builder.addOffset(7, value0, 0);
  }
}
