/*
 * Builds vectors of 4-byte offsets and a two-slot table inside a FlatBufferBuilder.
 */
package app.codec.bits;

import com.google.flatbuffers.FlatBufferBuilder;

@SuppressWarnings("unused")
public final class RecordVectorHelper extends com.google.flatbuffers.Table {
  public static int endVector(FlatBufferBuilder builder) { return builder.endObject(); }
  public static void addIntSlot0(FlatBufferBuilder builder, int field0) { builder.addOffset(0, field0, 0); }
  /**
   * Adds elements from last to first because the builder grows toward the front of its buffer, so
   * the finished vector keeps the array's order. An empty array gives a zero-length vector.
   */
  public static int createIntVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void addIntSlot1(FlatBufferBuilder builder, int field1) { builder.addOffset(1, field1, 0); }
  /**
   * Builds the same vector as createIntVector, element for element.
   */
  public static int createIntVectorAlt(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
    return builder.endVector();
  }
  /**
   * Stores both arguments with addOffset, so they must be offsets already finished in this
   * builder. endVector closes the table here through endObject.
   */
  public static int createIntPair(FlatBufferBuilder builder, int field0, int field1) {
    builder.startObject(2);
    addIntSlot1(builder, field1);
    addIntSlot0(builder, field0);
    return endVector(builder);
  }
}
