package app.codec.bits;

import lib.binary.layout.BufferTable;
import lib.binary.layout.ByteWriter;

public final class RecordHeader extends BufferTable {

  public static int endOffset(ByteWriter writer) { return writer.endTable(); }

  public static int createRecordHeader(ByteWriter builder, int type) {
    // One slot, holding the single type field at index 0.
    builder.startTable(1);
    RecordHeader.setType(builder, type);
    return RecordHeader.endOffset(builder);
  }

  public static void setType(ByteWriter builder, int type) { builder.addOffset(0, type, 0); }
}
