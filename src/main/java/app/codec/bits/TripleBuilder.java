/*
 * Writes a three-field FlatBuffers table whose fields are offsets to objects created earlier;
 * create calls startObject(3), adds fields 2, 1 and 0, then closes the table and returns its
 * offset.
 */
package app.codec.bits;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class TripleBuilder extends Table {

  public static void addFirst(final FlatBufferBuilder builder,
      final int value) {
    builder.addOffset(0, value, 0);
  }

  public static void addSecond(final FlatBufferBuilder builder,
      final int value) {
    builder.addOffset(1, value, 0);
  }

  public static void addThird(final FlatBufferBuilder builder,
      final int value) {
    builder.addOffset(2, value, 0);
  }

  public static int end(final FlatBufferBuilder builder) {
    return builder.endObject();
  }

  public static int create(final FlatBufferBuilder builder, final int first,
      final int second, final int third) {
    // The referenced objects must already be finished, since the builder rejects nested
    // construction.
    builder.startObject(3);
    addThird(builder, third);
    addSecond(builder, second);
    addFirst(builder, first);
    return end(builder);
  }
}
