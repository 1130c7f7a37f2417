package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import lib.binary.layout.BufferTable;
import lib.binary.layout.ByteWriter;

public final class RecordTable3 extends BufferTable {

  public static void setFlags(ByteWriter builder, int flags) { builder.addInt(5, flags, 0); }

  public static void setKind(ByteWriter builder, int kind) { builder.addInt(4, kind, 0); }

  public static int endOffset(ByteWriter writer) { return writer.endTable(); }

  public static void setId(ByteWriter builder, long id) { builder.addLong(1, id, 0L); }

  public static void setSize(ByteWriter builder, int size) { builder.addOffset(6, size, 0); }

  // The root table offset is read little-endian from the buffer's current position.
  public static RecordTable3 bindTo(ByteBuffer _bb, RecordTable3 obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }

  public static int createRecordTable3(ByteWriter builder,
      int version,
      long id,
      long owner_id,
      long base,
      int kind,
      int flags,
      int size) {
    // Seven slots cover field indices 0 to 6, so a setter using index 7 or more would not fit this
    // table.
    builder.startTable(7);
    // The three 64-bit fields are added before the 32-bit ones, and any new long field belongs in
    // this first group.
    RecordTable3.setBase(builder, base);
    RecordTable3.setOwnerId(builder, owner_id);
    RecordTable3.setId(builder, id);
    RecordTable3.setSize(builder, size);
    RecordTable3.setFlags(builder, flags);
    RecordTable3.setKind(builder, kind);
    RecordTable3.setVersion(builder, version);
    return RecordTable3.endOffset(builder);
  }

  public static void setVersion(ByteWriter builder, int version) { builder.addOffset(0, version, 0); }

  /**
   * Makes a new view on every call. Passing an existing instance to bindTo reuses it instead.
   */
  public static RecordTable3 getRootAs(ByteBuffer _bb) { return bindTo(_bb, new RecordTable3()); }

  public static void setOwnerId(ByteWriter builder, long ownerId) { builder.addLong(2, ownerId, 0L); }

  public static void setBase(ByteWriter builder, long base) { builder.addLong(3, base, 0L); }

  /**
   * Each getter returns 0, or null for strings, when the field is absent from the table.
   */
  public long getUpdatedAt() { int o = fieldOffset(8); return o != 0 ? byteBuffer.getLong(o + tablePosition) : 0l; }

  public String getName() { int o = fieldOffset(4); return o != 0 ? readString(o + tablePosition) : null; }

  public String getDescription() { int o = fieldOffset(16); return o != 0 ? readString(o + tablePosition) : null; }

  public long getSize() { int o = fieldOffset(6); return o != 0 ? byteBuffer.getLong(o + tablePosition) : 0; }

  public int getPageSize() { int o = fieldOffset(12); return o != 0 ? byteBuffer.getInt(o + tablePosition) : 0; }

  public long getOffset() { int o = fieldOffset(10); return o != 0 ? byteBuffer.getLong(o + tablePosition) : 0; }

  /**
   * Keeps a reference to the caller's buffer, not a copy, so later writes to that buffer show
   * through this view.
   */
  public RecordTable3 init(int _i, ByteBuffer _bb) { tablePosition = _i; byteBuffer = _bb; return this; }

  public int getCount() { int o = fieldOffset(14); return o != 0 ? byteBuffer.getInt(o + tablePosition) : 0; }
}
