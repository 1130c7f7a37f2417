/*
 * Serializes an eight-slot FlatBuffers table: build opens it, calls one helper per slot from slot
 * 7 down to slot 0, and returns the finished table's position from offset. Slots 0 and 3 are plain
 * ints. The other six take offsets of strings, vectors or tables, which must be complete before
 * build starts, because the builder rejects nested object construction.
 */
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;

public final class StringDecoder extends com.google.flatbuffers.Table {
  public static void addIntSlot3(FlatBufferBuilder global_builder,
      int int_slot3) {
    global_builder.addInt(3, int_slot3, 0);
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
    global_builder.addOffset(6, int_slot6, 0);
  }

  public static void addIntSlot5(FlatBufferBuilder global_builder,
      int int_slot5) {
    global_builder.addOffset(5, int_slot5, 0);
  }

  public static void addIntSlot2(FlatBufferBuilder global_builder,
      int int_slot2) {
    global_builder.addOffset(2, int_slot2, 0);
  }

  public static int build(FlatBufferBuilder global_builder,
      int int_slot0,
      int int_slot1,
      int int_slot2,
      int int_slot3,
      int int_slot4,
      int int_slot5,
      int int_slot6,
      int int_slot7) {
    // Reserves vtable entries for slots 0 to 7, matching the highest helper index, 7.
    global_builder.startObject(8);
    // All fields are 4 bytes, so the descending slot order only sets layout order; an offset or
    // int of 0 leaves its slot absent.
    StringDecoder.addIntSlot7(global_builder, int_slot7);
    StringDecoder.addIntSlot6(global_builder, int_slot6);
    StringDecoder.addIntSlot5(global_builder, int_slot5);
    StringDecoder.addIntSlot4(global_builder, int_slot4);
    StringDecoder.addIntSlot3(global_builder, int_slot3);
    StringDecoder.addIntSlot2(global_builder, int_slot2);
    StringDecoder.addIntSlot1(global_builder, int_slot1);
    StringDecoder.addIntSlot0(global_builder, int_slot0);
    return StringDecoder.offset(global_builder);
  }

  public static void addIntSlot0(FlatBufferBuilder global_builder,
      int int_slot0) {
    global_builder.addInt(0, int_slot0, 0);
  }

  public static void addIntSlot4(FlatBufferBuilder global_builder,
      int int_slot4) {
    global_builder.addOffset(4, int_slot4, 0);
  }

  public static void addIntSlot1(FlatBufferBuilder global_builder,
      int int_slot1) {
    global_builder.addOffset(1, int_slot1, 0);
  }
}
