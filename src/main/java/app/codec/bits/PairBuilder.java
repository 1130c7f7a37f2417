/*
 * Builds a two-field FlatBuffers table holding offsets to objects already written; create opens
 * the table, adds both fields and closes it, returning its offset.
 */
package app.codec.bits;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class PairBuilder extends Table {

  public static void addFirst(final FlatBufferBuilder builder,
      final int value) {
    // An offset of 0 matches the default, so the field is omitted.
    builder.addOffset(0, value, 0);
  }

  public static void addSecond(final FlatBufferBuilder builder,
      final int value) {
    builder.addOffset(1, value, 0);
  }

  public static int end(final FlatBufferBuilder builder) {
    return builder.endObject();
  }

  public static int create(final FlatBufferBuilder builder, final int first,
      final int second) {
    builder.startObject(2);
    addSecond(builder, second);
    addFirst(builder, first);
    return end(builder);
  }
}
