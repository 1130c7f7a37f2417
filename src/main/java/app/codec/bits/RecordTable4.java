/*
 * Writes and reads a thirteen-slot FlatBuffers record table. createRecord builds it inside a
 * FlatBufferBuilder, and getRootAsRecord with init places a reader over a finished buffer. Each
 * accessor fieldN looks up slot (N - 4) / 2 in the vtable. So field4, field6, field12, field14 and
 * field26 decode string offsets in slots 0, 1, 4, 5 and 11; field8 and field16 read ints in slots
 * 2 and 6; field10 reads the byte slot 3; and field22, field24 and field28 read the longs in slots
 * 9, 10 and 12.
 */
package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.FlatBufferBuilder;

@SuppressWarnings("unused")
public final class RecordTable4 extends com.google.flatbuffers.Table {
  public static void addLongSlot8(FlatBufferBuilder builder, long field8) { builder.addLong(8, field8, 0L); }
  public static RecordTable4 getRootAsRecord(ByteBuffer buffer) { return getRootAsRecord(buffer, new RecordTable4()); }
  /**
   * Changes the caller's buffer to little-endian and finds the root table at the int stored at the
   * buffer's position plus that position. Passing an existing instance reuses it instead of
   * allocating a new one.
   */
  public static RecordTable4 getRootAsRecord(ByteBuffer buffer, RecordTable4 recordTable4) { buffer.order(ByteOrder.LITTLE_ENDIAN); return recordTable4.init(buffer.getInt(buffer.position()) + buffer.position(), buffer); }
  public static int endTable(FlatBufferBuilder builder) { return builder.endObject(); }
  /**
   * Only repoints the reader, so one instance can be moved across many tables in turn.
   */
  public RecordTable4 init(int i, ByteBuffer byteBuffer) { bb_pos = i; bb = byteBuffer; return this; }
  public static void addLongSlot12(FlatBufferBuilder builder, long field12) { builder.addLong(12, field12, 0L); }
  public static void addLongSlot7(FlatBufferBuilder builder, long field7) { builder.addLong(7, field7, 0L); }
  public static void addIntSlot4(FlatBufferBuilder builder, int field4) { builder.addOffset(4, field4, 0); }
  public static void addLongSlot9(FlatBufferBuilder builder, long field9) { builder.addLong(9, field9, 0L); }
  /**
   * A zero from bb means the field is absent. String accessors then return null, so callers must
   * check for it.
   */
  public String field12() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public static void addIntSlot0(FlatBufferBuilder builder, int field0) { builder.addOffset(0, field0, 0); }
  public int field16() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public static void addIntSlot5(FlatBufferBuilder builder, int field5) { builder.addOffset(5, field5, 0); }
  public static void addLongSlot10(FlatBufferBuilder builder, long field10) { builder.addLong(10, field10, 0L); }
  public static void addByteSlot3(FlatBufferBuilder builder, byte field3) { builder.addByte(3, field3, 0); }
  public long field22() { int o = __offset(22); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public static void addIntSlot1(FlatBufferBuilder builder, int field1) { builder.addOffset(1, field1, 0); }
  /**
   * Each argument equal to zero is left out of the table and reads back as the default. Slots go
   * in by size, to keep padding low: the five longs first, then the seven 4-byte values, then the
   * byte. The values for slots 0, 1, 4, 5 and 11 are passed to addOffset. They must therefore be
   * offsets of objects, such as strings, already finished in this builder before startObject is
   * called, because no other object can be built while this table is open.
   */
  public static int createRecord(FlatBufferBuilder builder, int field0, int field1, int field2, byte field3, int field4, int field5, int field6, long field7, long field8, long field9, long field10, int field11, long field12) {
    builder.startObject(13);
    addLongSlot12(builder, field12);
    addLongSlot10(builder, field10);
    addLongSlot9(builder, field9);
    addLongSlot8(builder, field8);
    addLongSlot7(builder, field7);
    addIntSlot11(builder, field11);
    addIntSlot6(builder, field6);
    addIntSlot5(builder, field5);
    addIntSlot4(builder, field4);
    addIntSlot2(builder, field2);
    addIntSlot1(builder, field1);
    addIntSlot0(builder, field0);
    addByteSlot3(builder, field3);
    return endTable(builder);
  }
  public static void addIntSlot11(FlatBufferBuilder builder, int field11) { builder.addOffset(11, field11, 0); }
  public static void addIntSlot6(FlatBufferBuilder builder, int field6) { builder.addInt(6, field6, 0); }
  public long field24() { int o = __offset(24); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long field28() { int o = __offset(28); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public static void addIntSlot2(FlatBufferBuilder builder, int field2) { builder.addInt(2, field2, 0); }
  public int field8() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public String field6() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public String field4() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Slot 3 holds one byte, so this reads a single byte at the field's position.
   */
  public byte field10() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public String field26() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public String field14() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
}
