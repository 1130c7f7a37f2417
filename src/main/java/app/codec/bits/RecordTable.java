/*
 * Builds and reads one six-field FlatBuffers table. Writers make float vectors with the
 * create…Vector methods, then pass those offsets to createRecord. Readers call getRootAs, which
 * points a new instance at the root table; each getter then looks up its field through the vtable
 * and returns 0, 0L or null when the field is absent.
 */
package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class RecordTable extends Table {

  // The root table's offset is stored at the buffer's current position.
  public static RecordTable assign(final ByteBuffer buffer, final RecordTable table) {
    // FlatBuffers data is little-endian; this also changes the byte order of the caller's buffer.
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // For example, position 8 holding 16 puts the table at byte 24.
    return table.init(buffer.position() + buffer.getInt(buffer.position()), buffer);
  }

  // Vectors are built back to front, so the floats are added in reverse.
  public static int createBiasVector(final FlatBufferBuilder builder, final float[] values) {
    // Element size 4 and alignment 4 fit a float; an empty array gives a valid zero-length vector.
    builder.startVector(4, values.length, 4);
    for (int i = values.length - 1; i >= 0; i--) builder.addFloat(values[i]);
    return builder.endVector();
  }

  public static int createSamplesVector(final FlatBufferBuilder builder, final float[] values) {
    builder.startVector(4, values.length, 4);
    for (int i = values.length - 1; i >= 0; i--) builder.addFloat(values[i]);
    return builder.endVector();
  }

  public static int createFloatVector(final FlatBufferBuilder builder, final float[] values) {
    builder.startVector(4, values.length, 4);
    for (int i = values.length - 1; i >= 0; i--) builder.addFloat(values[i]);
    return builder.endVector();
  }

  public static int createFloatVectorTwo(final FlatBufferBuilder builder, final float[] values) {
    builder.startVector(4, values.length, 4);
    for (int i = values.length - 1; i >= 0; i--) builder.addFloat(values[i]);
    return builder.endVector();
  }

  public static void addSlot0(final FlatBufferBuilder builder,
      final int value) {
    builder.addOffset(0, value, 0);
  }

  public static void addSlot1(final FlatBufferBuilder builder,
      final int value) {
    builder.addOffset(1, value, 0);
  }

  public static void addSlot2(final FlatBufferBuilder builder,
      final int value) {
    builder.addOffset(2, value, 0);
  }

  public static void addSlot3(final FlatBufferBuilder builder,
      final int value) {
    builder.addOffset(3, value, 0);
  }

  public static void addSlot4Long(final FlatBufferBuilder builder,
      final long value) {
    builder.addLong(4, value, 0L);
  }

  public static void addSlot5(final FlatBufferBuilder builder,
      final int value) {
    builder.addOffset(5, value, 0);
  }

  /**
   * Slot arguments must be offsets built before this call, since the builder rejects nested
   * objects; passing 0 leaves an offset slot out.
   */
  public static int createRecord(final FlatBufferBuilder builder, final int slot0, final int slot1, final int slot2, final int slot3, final long slot4, final int slot5) {
    builder.startObject(6);
    // The long goes in first so it lands 8-byte aligned with less padding ahead of the 4-byte
    // offsets.
    addSlot4Long(builder, slot4);
    addSlot5(builder, slot5);
    addSlot3(builder, slot3);
    addSlot2(builder, slot2);
    addSlot1(builder, slot1);
    addSlot0(builder, slot0);
    return end(builder);
  }

  public static RecordTable getRootAs(final ByteBuffer buffer) {
    return assign(buffer, new RecordTable());
  }

  public static int end(final FlatBufferBuilder builder) {
    return builder.endObject();
  }

  public float getSlot4Float(final int index) {
    // __offset takes the vtable byte position 4 + 2 × field index, so 4, 6, 8 and 10 are fields 0
    // to 3, the vectors stored through addSlot0 to addSlot3.
    final int offset = __offset(4);
    if (offset != 0) {
      // index should lie in 0 to getSlot4Length() - 1; __vector skips the length prefix and each
      // float takes 4 bytes.
      return bb.getFloat(__vector(offset) + index * 4);
    }
    return 0.f;
  }

  public int getSlot4Length() {
    final int offset = __offset(4);
    return offset != 0 ? __vector_len(offset) : 0;
  }

  public float getSlot6Float(final int index) {
    final int offset = __offset(6);
    if (offset != 0) {
      return bb.getFloat(__vector(offset) + index * 4);
    }
    return 0.f;
  }

  public int getSlot6Length() {
    final int offset = __offset(6);
    return offset != 0 ? __vector_len(offset) : 0;
  }

  public float getSlot8Float(final int index) {
    final int offset = __offset(8);
    if (offset != 0) {
      return bb.getFloat(__vector(offset) + index * 4);
    }
    return 0.f;
  }

  public int getSlot8Length() {
    final int offset = __offset(8);
    return offset != 0 ? __vector_len(offset) : 0;
  }

  public float getSlot10Float(final int index) {
    final int offset = __offset(10);
    if (offset != 0) {
      return bb.getFloat(__vector(offset) + index * 4);
    }
    return 0.f;
  }

  public int getSlot10Length() {
    final int offset = __offset(10);
    return offset != 0 ? __vector_len(offset) : 0;
  }

  public long getSlot12Long() {
    // Position 12 is field 4, the long written by addSlot4Long.
    final int offset = __offset(12);
    if (offset != 0) {
      // Scalars sit inline, so the long is at bb_pos plus the field offset.
      return bb.getLong(offset + bb_pos);
    }
    return 0L;
  }

  public String getSlot14String() {
    // Position 14 is field 5; a missing string gives null rather than an empty string.
    final int offset = __offset(14);
    if (offset != 0) {
      return __string(offset + bb_pos);
    }
    return null;
  }

  public RecordTable init(final int position, final ByteBuffer buffer) {
    // Every getter resolves fields relative to bb_pos in bb, so init must run before any of them.
    bb_pos = position;
    bb = buffer;
    return this;
  }
}
