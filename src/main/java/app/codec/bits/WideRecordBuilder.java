/*
 * Writes a seven-field FlatBuffers table: field 0 is a long timestamp and fields 1 to 6 are
 * offsets to objects written earlier. Callers can use create, or call startObject(7), the add
 * methods and end themselves; each add must fall between those two calls.
 */
package app.codec.bits;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class WideRecordBuilder extends Table {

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

  public static void addSlot4(final FlatBufferBuilder builder,
      final int value) {
    builder.addOffset(4, value, 0);
  }

  public static void addSlot5(final FlatBufferBuilder builder,
      final int value) {
    builder.addOffset(5, value, 0);
  }

  public static void addSlot6(final FlatBufferBuilder builder,
      final int value) {
    builder.addOffset(6, value, 0);
  }

  public static void addTimestamp(final FlatBufferBuilder builder,
      final long timestamp) {
    // A timestamp of 0L equals the default, so no field is written for it.
    builder.addLong(0, timestamp, 0L);
  }

  public static int end(final FlatBufferBuilder builder) {
    return builder.endObject();
  }

  public static int create(final FlatBufferBuilder builder, final long timestamp,
      final int slot1, final int slot2,
      final int slot3, final int slot4,
      final int slot5, final int slot6) {
    builder.startObject(7);
    // The 8-byte field goes in first, before the 4-byte offsets, so the builder needs less
    // alignment padding.
    addTimestamp(builder, timestamp);
    addSlot6(builder, slot6);
    addSlot5(builder, slot5);
    addSlot4(builder, slot4);
    addSlot3(builder, slot3);
    addSlot2(builder, slot2);
    addSlot1(builder, slot1);
    return end(builder);
  }
}
