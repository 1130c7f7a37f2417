/*
 * Serializes a five-slot FlatBuffers table: build opens it, writes each field through a per-slot
 * helper and closes it with offset, which returns the table's position in the builder. Slots 0 and
 * 3 hold offsets to objects written earlier, slot 4 a plain int, and slots 1 and 2 booleans.
 */
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;

public final class FlagTableWriter extends com.google.flatbuffers.Table {
  public static void addBoolSlot2(FlatBufferBuilder global_builder,
      boolean bool_slot2) {
    global_builder.addBoolean(2, bool_slot2, false);
  }

  public static int offset(FlatBufferBuilder global_builder) {
    return global_builder.endObject();
  }

  public static void addIntSlot3(FlatBufferBuilder global_builder,
      int int_slot3) {
    global_builder.addOffset(3, int_slot3, 0);
  }

  public static int build(FlatBufferBuilder global_builder,
      int int_slot0,
      boolean bool_slot1,
      boolean bool_slot2,
      int int_slot3,
      int int_slot4) {
    // Four-byte fields go before the booleans to cut alignment padding, and values equal to the
    // default (0 or false) are not stored at all.
    global_builder.startObject(5);
    FlagTableWriter.addIntSlot4(global_builder, int_slot4);
    FlagTableWriter.addIntSlot3(global_builder, int_slot3);
    FlagTableWriter.addIntSlot0(global_builder, int_slot0);
    FlagTableWriter.addBoolSlot2(global_builder, bool_slot2);
    FlagTableWriter.addBoolSlot1(global_builder, bool_slot1);
    return FlagTableWriter.offset(global_builder);
  }

  public static void addIntSlot0(FlatBufferBuilder global_builder,
      int int_slot0) {
    global_builder.addOffset(0, int_slot0, 0);
  }

  public static void addIntSlot4(FlatBufferBuilder global_builder,
      int int_slot4) {
    global_builder.addInt(4, int_slot4, 0);
  }

  public static void addBoolSlot1(FlatBufferBuilder global_builder,
      boolean bool_slot1) {
    global_builder.addBoolean(1, bool_slot1, false);
  }
}
