/*
 * Serializes an eleven-slot FlatBuffers table in one call to build, which must run while no other
 * object is open in the same builder. Slots 0, 1, 5, 7, 8, 9 and 10 take offsets of objects
 * finished earlier; slot 2 is a long, slot 3 a byte, and slots 4 and 6 plain ints. offset ends the
 * table and returns where it sits in the builder.
 */
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;

public final class LargeTableWriter extends com.google.flatbuffers.Table {
  public static void addIntSlot10(FlatBufferBuilder global_builder,
      int int_slot10) {
    global_builder.addOffset(10, int_slot10, 0);
  }

  public static void addIntSlot9(FlatBufferBuilder global_builder,
      int int_slot9) {
    global_builder.addOffset(9, int_slot9, 0);
  }

  public static void addIntSlot1(FlatBufferBuilder global_builder,
      int int_slot1) {
    global_builder.addOffset(1, int_slot1, 0);
  }

  public static void addIntSlot7(FlatBufferBuilder global_builder,
      int int_slot7) {
    global_builder.addOffset(7, int_slot7, 0);
  }

  public static int offset(FlatBufferBuilder global_builder) {
    return global_builder.endObject();
  }

  public static void addIntSlot6(FlatBufferBuilder global_builder,
      int int_slot6) {
    global_builder.addInt(6, int_slot6, 0);
  }

  public static void addIntSlot5(FlatBufferBuilder global_builder,
      int int_slot5) {
    global_builder.addOffset(5, int_slot5, 0);
  }

  public static void addLongSlot2(FlatBufferBuilder global_builder,
      long long_slot2) {
    global_builder.addLong(2, long_slot2, 0L);
  }

  public static int build(FlatBufferBuilder global_builder,
      int int_slot0,
      int int_slot1,
      long long_slot2,
      byte byte_slot3,
      int int_slot4,
      int int_slot5,
      int int_slot6,
      int int_slot7,
      int int_slot8,
      int int_slot9,
      int int_slot10) {
    // The count 11 sets the vtable size, so every slot index passed to an add helper must be below
    // 11.
    global_builder.startObject(11);
    // The 8-byte long is added first and the 1-byte value last, so each field lands on its natural
    // alignment with little padding; the order of adds does not change slot numbers.
    LargeTableWriter.addLongSlot2(global_builder, long_slot2);
    LargeTableWriter.addIntSlot10(global_builder, int_slot10);
    LargeTableWriter.addIntSlot9(global_builder, int_slot9);
    LargeTableWriter.addIntSlot8(global_builder, int_slot8);
    LargeTableWriter.addIntSlot7(global_builder, int_slot7);
    LargeTableWriter.addIntSlot6(global_builder, int_slot6);
    LargeTableWriter.addIntSlot5(global_builder, int_slot5);
    LargeTableWriter.addIntSlot4(global_builder, int_slot4);
    LargeTableWriter.addIntSlot1(global_builder, int_slot1);
    LargeTableWriter.addIntSlot0(global_builder, int_slot0);
    LargeTableWriter.addByteSlot3(global_builder, byte_slot3);
    return LargeTableWriter.offset(global_builder);
  }

  public static void addByteSlot3(FlatBufferBuilder global_builder,
      byte byte_slot3) {
    // A byte equal to 0 is skipped, so slot 3 is left absent and reads back as the default 0.
    global_builder.addByte(3, byte_slot3, 0);
  }

  public static void addIntSlot4(FlatBufferBuilder global_builder,
      int int_slot4) {
    global_builder.addInt(4, int_slot4, 0);
  }

  public static void addIntSlot0(FlatBufferBuilder global_builder,
      int int_slot0) {
    global_builder.addOffset(0, int_slot0, 0);
  }

  public static void addIntSlot8(FlatBufferBuilder global_builder,
      int int_slot8) {
    global_builder.addOffset(8, int_slot8, 0);
  }
}
