/*
 * Builds and reads a four-slot FlatBuffers table. createItemTable2 writes a long, two offsets and
 * the flags offset, and createSizesVector must build its plain-int vector before the table is
 * opened. getRootAsItemTable2 finds the table, and the getters read slots 0 to 3 at vtable offsets
 * 4 to 10.
 */
package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ItemTable2 extends com.google.flatbuffers.Table {

  /**
   * Written with addOffset, so flags must be a builder offset. getName reads this slot, vtable
   * offset 10, as a string.
   */
  public static void addFlags(com.google.flatbuffers.FlatBufferBuilder builder, int flags) { builder.addOffset(3, flags, 0); }
  public static void addIntField0(com.google.flatbuffers.FlatBufferBuilder builder, int intField0) { builder.addOffset(0, intField0, 0); }
  public static void addIntField1(com.google.flatbuffers.FlatBufferBuilder builder, int intField1) { builder.addOffset(1, intField1, 0); }
  public static void addLongField2(com.google.flatbuffers.FlatBufferBuilder builder, long longField2) { builder.addLong(2, longField2, 0L); }
  public static int createItemTable2(com.google.flatbuffers.FlatBufferBuilder builder, int intField0, int intField1, long longField2, int flags) {
    builder.startObject(4);
    addLongField2(builder, longField2);
    addFlags(builder, flags);
    addIntField1(builder, intField1);
    addIntField0(builder, intField0);
    return endTable(builder);
  }
  /**
   * addInt stores raw ints, which is what getIntElement reads back. Pushing in reverse leaves
   * data[0] at index 0.
   */
  public static int createSizesVector(com.google.flatbuffers.FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int endTable(com.google.flatbuffers.FlatBufferBuilder builder) { return builder.endObject(); }
  public static ItemTable2 getRootAsItemTable2(ByteBuffer _bb) { ItemTable2 obj = new ItemTable2(); return initRoot(_bb, obj); }
  public static ItemTable2 initRoot(ByteBuffer _bb, ItemTable2 obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public long getLongValue() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Vtable offset 6 is slot 1, so this returns the element count of the vector set through
   * addIntField1, or 0 if absent.
   */
  public int getFlags() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public String getTitle() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public String getName() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }

  /**
   * Element i sits 4·i bytes past the vector start, so index 2 reads bytes 8 to 11. Keep index
   * below getFlags().
   */
  public int getIntElement(int index) {
    int offset = __offset(6); return offset != 0 ? bb.getInt(__vector(offset) + index * 4) : 0;
  }

  public ItemTable2 init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }
}
