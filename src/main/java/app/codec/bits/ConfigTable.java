/*
 * Builds and reads a ten-slot FlatBuffers table. createConfigTable opens the object and calls the
 * static adders. The int slots take offsets that the create*Vector helpers or other builder calls
 * returned before it was opened. getRootAsConfigTable finds the table in a finished buffer, and
 * each getter reads vtable offset 4 + 2n for slot n.
 */
package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ConfigTable extends com.google.flatbuffers.Table {

  /**
   * Like every adder here, a value equal to the default 0 is not written, so it reads back through
   * the getter's absent-field branch.
   */
  public static void addByteField2(com.google.flatbuffers.FlatBufferBuilder builder, byte byteField2) { builder.addByte(2, byteField2, 0); }
  public static void addByteField3(com.google.flatbuffers.FlatBufferBuilder builder, byte byteField3) { builder.addByte(3, byteField3, 0); }
  public static void addByteField4(com.google.flatbuffers.FlatBufferBuilder builder, byte byteField4) { builder.addByte(4, byteField4, 0); }
  /**
   * Stored with addOffset, so the int must be an offset this builder has already returned.
   */
  public static void addIntField0(com.google.flatbuffers.FlatBufferBuilder builder, int intField0) { builder.addOffset(0, intField0, 0); }
  public static void addIntField1(com.google.flatbuffers.FlatBufferBuilder builder, int intField1) { builder.addOffset(1, intField1, 0); }
  public static void addIntField5(com.google.flatbuffers.FlatBufferBuilder builder, int intField5) { builder.addOffset(5, intField5, 0); }
  public static void addIntField6(com.google.flatbuffers.FlatBufferBuilder builder, int intField6) { builder.addOffset(6, intField6, 0); }
  public static void addIntField7(com.google.flatbuffers.FlatBufferBuilder builder, int intField7) { builder.addOffset(7, intField7, 0); }
  public static void addIntField9(com.google.flatbuffers.FlatBufferBuilder builder, int intField9) { builder.addOffset(9, intField9, 0); }
  public static void addLongField8(com.google.flatbuffers.FlatBufferBuilder builder, long longField8) { builder.addLong(8, longField8, 0L); }
  /**
   * The long goes first, then the 4-byte offsets, then the single bytes, so the fields pack
   * aligned. Each field's slot comes from its adder, not from this call order.
   */
  public static int createConfigTable(com.google.flatbuffers.FlatBufferBuilder builder, int intField0, int intField1, byte byteField2, byte byteField3, byte byteField4, int intField5, int intField6, int intField7, long longField8, int intField9) {
    builder.startObject(10);
    addLongField8(builder, longField8);
    addIntField9(builder, intField9);
    addIntField7(builder, intField7);
    addIntField6(builder, intField6);
    addIntField5(builder, intField5);
    addIntField1(builder, intField1);
    addIntField0(builder, intField0);
    addByteField4(builder, byteField4);
    addByteField3(builder, byteField3);
    addByteField2(builder, byteField2);
    return endTable(builder);
  }
  /**
   * The builder writes back to front, so for {a, b, c} it pushes c, b, a and a ends up at index 0.
   * An empty array gives a zero-length vector.
   */
  public static int createIndexVector(com.google.flatbuffers.FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createIntVector(com.google.flatbuffers.FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createOffsetsVector(com.google.flatbuffers.FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int endTable(com.google.flatbuffers.FlatBufferBuilder builder) { return builder.endObject(); }
  public static ConfigTable getRootAsConfigTable(ByteBuffer _bb) { ConfigTable obj = new ConfigTable(); return initRoot(_bb, obj); }
  public static ConfigTable initRoot(ByteBuffer _bb, ConfigTable obj) {
    // Forces little-endian order on the caller's buffer. The int at the buffer's position is the
    // root offset, so position 16 holding 24 puts the table at 40.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public byte getByteField8() { int o = __offset(8); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public long getLongField20() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Offset 14 is slot 5, read as a vector; only its element count is returned, or 0 if the slot is
   * absent.
   */
  public int getIntField14() { int o = __offset(14); return o != 0 ? __vector_len(o) : 0; }
  public int getIntField6() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public byte getByteField12() { int o = __offset(12); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public String getLabel() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public String getComment() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public String getDescription() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public byte getEnabledFlag() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }

  /**
   * Follows the index-th 4-byte offset in slot 1's vector to a string. The index is not checked,
   * so keep it below getIntField6().
   */
  public String getStringElement(int index) {
    int offset = __offset(6); return offset != 0 ? __string(__vector(offset) + index * 4) : null;
  }

  /**
   * Same layout as getStringElement, read through __offset(14) instead of __offset(6).
   */
  public String getOtherStringElement(int index) {
    int offset = __offset(14); return offset != 0 ? __string(__vector(offset) + index * 4) : null;
  }

  public ConfigTable init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }
}
