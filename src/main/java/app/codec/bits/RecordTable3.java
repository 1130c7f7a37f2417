/*
 * Builds and reads a seven-slot FlatBuffers table. createRecordTable3 opens the object, adds three
 * long fields and four int-sized ones through the static setters, and endOffset returns the
 * table's offset. Readers bind through getRootAs or bindTo, and each getter resolves its slot
 * through the vtable, falling back to 0 or null when that slot is missing.
 */
package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class RecordTable3 extends Table {

  public static void setFlags(FlatBufferBuilder builder, int flags) { builder.addInt(5, flags, 0); }

  public static void setKind(FlatBufferBuilder builder, int kind) { builder.addInt(4, kind, 0); }

  public static int endOffset(FlatBufferBuilder writer) { return writer.endObject(); }

  public static void setId(FlatBufferBuilder builder, long id) { builder.addLong(1, id, 0L); }

  public static void setSize(FlatBufferBuilder builder, int size) { builder.addOffset(6, size, 0); }

  // The root table offset is read little-endian from the buffer's current position.
  public static RecordTable3 bindTo(ByteBuffer _bb, RecordTable3 obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }

  public static int createRecordTable3(FlatBufferBuilder builder,
      int version,
      long id,
      long owner_id,
      long base,
      int kind,
      int flags,
      int size) {
    // Slots 0 to 6 are used, so seven is the minimum slot count. The longs go first to keep
    // alignment padding down before the 4-byte fields.
    builder.startObject(7);
    RecordTable3.setBase(builder, base);
    RecordTable3.setOwnerId(builder, owner_id);
    RecordTable3.setId(builder, id);
    RecordTable3.setSize(builder, size);
    RecordTable3.setFlags(builder, flags);
    RecordTable3.setKind(builder, kind);
    RecordTable3.setVersion(builder, version);
    return RecordTable3.endOffset(builder);
  }

  public static void setVersion(FlatBufferBuilder builder, int version) { builder.addOffset(0, version, 0); }

  public static RecordTable3 getRootAs(ByteBuffer _bb) { return bindTo(_bb, new RecordTable3()); }

  public static void setOwnerId(FlatBufferBuilder builder, long ownerId) { builder.addLong(2, ownerId, 0L); }

  public static void setBase(FlatBufferBuilder builder, long base) { builder.addLong(3, base, 0L); }

  public long getUpdatedAt() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0l; }

  /**
   * __string follows the stored offset to a length-prefixed UTF-8 string and decodes it, and an
   * absent slot gives null.
   */
  public String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }

  public String getDescription() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }

  public long getSize() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0; }

  public int getPageSize() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

  public long getOffset() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0; }

  /**
   * Reuses this instance and keeps a reference to the buffer rather than a copy, so later changes
   * to the buffer show through the getters.
   */
  public RecordTable3 init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public int getCount() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
}
