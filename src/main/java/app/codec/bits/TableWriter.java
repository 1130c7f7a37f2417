/*
 * Writes a six-slot FlatBuffers table through createTable and builds offset vectors with
 * createNumbersVector; no reader for this layout is defined here.
 */
package app.codec.bits;

public final class TableWriter extends com.google.flatbuffers.Table {

  public static void addFlags(com.google.flatbuffers.FlatBufferBuilder builder, int flags) { builder.addOffset(3, flags, 0); }
  public static void addIntField0(com.google.flatbuffers.FlatBufferBuilder builder, int intField0) { builder.addOffset(0, intField0, 0); }
  public static void addIntField1(com.google.flatbuffers.FlatBufferBuilder builder, int intField1) { builder.addOffset(1, intField1, 0); }
  public static void addIntField5(com.google.flatbuffers.FlatBufferBuilder builder, int intField5) { builder.addOffset(5, intField5, 0); }
  public static void addKind(com.google.flatbuffers.FlatBufferBuilder builder, byte kind) { builder.addByte(2, kind, 0); }
  /**
   * Uses addInt rather than the call the int adders use, so this slot cannot be written through
   * them.
   */
  public static void addOffsetField4(com.google.flatbuffers.FlatBufferBuilder builder, int offsetField4) { builder.addInt(4, offsetField4, 0); }
  /**
   * Each element goes through addOffset, so each must be an offset the builder returned earlier.
   * Pushing in reverse makes data[0] read as element 0.
   */
  public static int createNumbersVector(com.google.flatbuffers.FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * The five 4-byte values go in before the one-byte kind, so the byte needs no alignment padding.
   * intField0, intField1, flags and intField5 must be offsets built before startObject, while
   * offsetField4 is stored exactly as passed.
   */
  public static int createTable(com.google.flatbuffers.FlatBufferBuilder builder, int intField0, int intField1, byte kind, int flags, int offsetField4, int intField5) {
    builder.startObject(6);
    addIntField5(builder, intField5);
    addOffsetField4(builder, offsetField4);
    addFlags(builder, flags);
    addIntField1(builder, intField1);
    addIntField0(builder, intField0);
    addKind(builder, kind);
    return endTable(builder);
  }

  public static int endTable(com.google.flatbuffers.FlatBufferBuilder builder) { return builder.endObject(); }
}
