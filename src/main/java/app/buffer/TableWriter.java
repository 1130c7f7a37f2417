/*
 * build writes a two-field FlatBuffers table holding offsets of objects finished earlier, slot 1
 * before slot 0, and returns the table's position. createReversedVector makes an offset vector
 * that keeps the array's order.
 */
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;

public final class TableWriter extends com.google.flatbuffers.Table {
  public static int offset(FlatBufferBuilder global_builder) {
    return global_builder.endObject();
  }

  public static void addSecondField(FlatBufferBuilder global_builder,
      int second_field) {
    global_builder.addOffset(1, second_field, 0);
  }

  public static int build(FlatBufferBuilder global_builder,
      int first_field,
      int second_field) {
    global_builder.startObject(2);
    TableWriter.addSecondField(global_builder, second_field);
    TableWriter.addFirstField(global_builder, first_field);
    return TableWriter.offset(global_builder);
  }

  public static int createReversedVector(FlatBufferBuilder global_builder,
      int[] values) {
    global_builder.startVector(4, values.length, 4);
    // Elements go in last to first because the builder grows downward; an empty array yields a
    // zero-length vector.
    for (int i = values.length - 1; i >= 0; i--)
      global_builder.addOffset(values[i]);
    return global_builder.endVector();
  }

  public static void addFirstField(FlatBufferBuilder global_builder,
      int first_field) {
    global_builder.addOffset(0, first_field, 0);
  }
}
