/*
 * Writes a FlatBuffers table of two offset fields; create opens it with room for two slots, fills
 * slot 1 then slot 0, and returns the offset endObject gives.
 */
package app.codec.bits;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class PairRecordBuilder extends Table {

  public static void addFirst(final FlatBufferBuilder builder,
      final int value) {
    // Passing 0 leaves the field out, since 0 is its default.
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
