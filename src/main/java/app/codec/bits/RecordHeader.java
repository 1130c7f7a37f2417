/*
 * Builds a FlatBuffers table with a single slot: createRecordHeader opens a one-slot object,
 * stores type in slot 0 and returns the finished table's offset.
 */
package app.codec.bits;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class RecordHeader extends Table {

  public static int endOffset(FlatBufferBuilder writer) { return writer.endObject(); }

  public static int createRecordHeader(FlatBufferBuilder builder, int type) {
    builder.startObject(1);
    RecordHeader.setType(builder, type);
    return RecordHeader.endOffset(builder);
  }

  public static void setType(FlatBufferBuilder builder, int type) { builder.addOffset(0, type, 0); }
}
