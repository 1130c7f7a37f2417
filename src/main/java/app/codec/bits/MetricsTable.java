/*
 * Writes and reads one nine-slot FlatBuffers table. createMetrics builds it in a
 * FlatBufferBuilder, and getRootAsMetrics places a reader over a finished buffer whose accessors
 * find each slot through the vtable. An accessor fieldN reads slot (N - 4) / 2, so field4 and
 * field6 are the float slots 0 and 1, field8 is the double slot 2 and field20 is the offset slot
 * 8. A value equal to the default passed to its add call is not stored, and its accessor returns
 * that default when the slot is absent.
 */
package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.FlatBufferBuilder;

@SuppressWarnings("unused")
public final class MetricsTable extends com.google.flatbuffers.Table {
  public static void addLongSlot7(FlatBufferBuilder builder, long field7) { builder.addLong(7, field7, 0L); }
  public static void addIntSlot8(FlatBufferBuilder builder, int field8) { builder.addOffset(8, field8, 0); }
  public static void addIntSlot3(FlatBufferBuilder builder, int field3) { builder.addInt(3, field3, 0); }
  public static void addDoubleSlot2(FlatBufferBuilder builder, double field2) { builder.addDouble(2, field2, 0.0); }
  public int field12() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public static MetricsTable getRootAsMetrics(ByteBuffer buffer) { return getRootAsMetrics(buffer, new MetricsTable()); }
  /**
   * Sets the caller's buffer to little-endian, then reads the root offset at the current position
   * and adds that position. For example, position 0 holding 12 puts the table at byte 12.
   */
  public static MetricsTable getRootAsMetrics(ByteBuffer buffer, MetricsTable metricsTable) { buffer.order(ByteOrder.LITTLE_ENDIAN); return metricsTable.initWith(buffer.getInt(buffer.position()) + buffer.position(), buffer); }
  public static int endTable(FlatBufferBuilder builder) { return builder.endObject(); }
  public long field18() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public int field10() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public float field6() { int o = __offset(6); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float field4() { int o = __offset(4); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public static void addIntSlot4(FlatBufferBuilder builder, int field4) { builder.addInt(4, field4, 0); }
  public static void addIntSlot6(FlatBufferBuilder builder, int field6) { builder.addInt(6, field6, 0); }
  /**
   * Adds the 8-byte slots first and the 4-byte ones after, which keeps alignment padding low.
   * field8 goes in through addOffset, so it must refer to something already finished in this
   * builder before startObject runs.
   */
  public static int createMetrics(FlatBufferBuilder builder, float field0, float field1, double field2, int field3, int field4, int field5, int field6, long field7, int field8) {
    builder.startObject(9);
    addLongSlot7(builder, field7);
    addDoubleSlot2(builder, field2);
    addIntSlot8(builder, field8);
    addIntSlot6(builder, field6);
    addIntSlot5(builder, field5);
    addIntSlot4(builder, field4);
    addIntSlot3(builder, field3);
    addFloatSlot1(builder, field1);
    addFloatSlot0(builder, field0);
    return endTable(builder);
  }
  public static void addIntSlot5(FlatBufferBuilder builder, int field5) { builder.addInt(5, field5, 0); }
  public static void addFloatSlot0(FlatBufferBuilder builder, float field0) { builder.addFloat(0, field0, 0.0); }
  public int field16() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public double field8() { int o = __offset(8); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
  public MetricsTable initWith(int i, ByteBuffer byteBuffer) { bb_pos = i; bb = byteBuffer; return this; }
  /**
   * Returns null when slot 8 is absent; otherwise returns the string that the stored offset points
   * to.
   */
  public String field20() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public int field14() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public static void addFloatSlot1(FlatBufferBuilder builder, float field1) { builder.addFloat(1, field1, 0.0); }
}
