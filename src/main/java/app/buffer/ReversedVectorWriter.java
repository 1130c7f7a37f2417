/*
 * createReversedVector writes a vector of offsets, and build stores one finished object's offset
 * in slot 0 of a one-field table.
 */
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;

public final class ReversedVectorWriter extends com.google.flatbuffers.Table {
  public static int offset(FlatBufferBuilder global_builder) {
    return global_builder.endObject();
  }

  public static int build(FlatBufferBuilder global_builder,
      int int_slot0) {
    global_builder.startObject(1);
    ReversedVectorWriter.addIntSlot0(global_builder, int_slot0);
    return ReversedVectorWriter.offset(global_builder);
  }

  public static int createReversedVector(FlatBufferBuilder global_builder,
      int[] values) {
    global_builder.startVector(4, values.length, 4);
    // The builder fills back to front, so adding from the last element keeps the order: {a, b, c}
    // goes in as c, b, a and reads as a, b, c.
    for (int i = values.length - 1; i >= 0; i--)
      global_builder.addOffset(values[i]);
    return global_builder.endVector();
  }

  public static void addIntSlot0(FlatBufferBuilder global_builder,
      int int_slot0) {
    global_builder.addOffset(0, int_slot0, 0);
  }
}
