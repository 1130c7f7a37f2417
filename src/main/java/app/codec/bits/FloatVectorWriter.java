/*
 * Writes a two-slot FlatBuffers table that pairs a float in slot 0 with an offset in slot 1, and
 * builds vectors of shorts; no getters are defined here.
 */
package app.codec.bits;

public final class FloatVectorWriter extends com.google.flatbuffers.Table {

  public static void addRatio(com.google.flatbuffers.FlatBufferBuilder builder, float ratio) { builder.addFloat(0, ratio, 0.0); }
  /**
   * id goes in through addOffset, so it must be an offset the builder has already returned. A
   * ratio of 0.0 is left out.
   */
  public static int createRatioItem(com.google.flatbuffers.FlatBufferBuilder builder, float ratio, int id) {
    builder.startObject(2);
    addIntField1(builder, id);
    addRatio(builder, ratio);
    return endTable(builder);
  }
  public static int endTable(com.google.flatbuffers.FlatBufferBuilder builder) { return builder.endObject(); }
  public static void addIntField1(com.google.flatbuffers.FlatBufferBuilder builder, int intField1) { builder.addOffset(1, intField1, 0); }
  public static int createShortVector(com.google.flatbuffers.FlatBufferBuilder builder, short[] data) { builder.startVector(2, data.length, 2); for (int i = data.length - 1; i >= 0; i--) builder.addShort(data[i]); return builder.endVector(); }

}
