/*
 * Writes and reads a FlatBuffers table of long fields plus one int-valued slot. createEventBus
 * opens an eight-slot object on a FlatBufferBuilder, the static setters each place one value in a
 * fixed vtable slot, and endOffset closes the object and yields the table offset. On the read
 * side, getRootAs or bindTo places an instance on a little-endian buffer, and each instance getter
 * looks up its slot through the vtable, returning a default when that slot was not stored.
 */
package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class EventBus extends Table {

  /**
   * Like the other addLong setters, this writes nothing when the value equals the 0L default, so a
   * reader sees the slot as absent and falls back to its own default.
   */
  public static void setCreatedAt(FlatBufferBuilder builder, long id) { builder.addLong(2, id, 0L); }

  // The root table offset is read little-endian from the buffer's current position.
  public static EventBus bindTo(ByteBuffer _bb, EventBus obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }

  public static void setId(FlatBufferBuilder builder, long id) { builder.addLong(1, id, 0L); }

  public static int endOffset(FlatBufferBuilder writer) { return writer.endObject(); }

  public static void setStartMs(FlatBufferBuilder builder, long id) { builder.addLong(0, id, 0L); }

  public static void setLevel(FlatBufferBuilder builder, long level) { builder.addLong(4, level, 0L); }

  public static EventBus getRootAs(ByteBuffer _bb) { return bindTo(_bb, new EventBus()); }

  public static void setSource(FlatBufferBuilder builder, long source) { builder.addLong(6, source, 0L); }

  public static int createEventBus(FlatBufferBuilder builder,
      long start_ms,
      long id,
      long created_at,
      long count,
      long level,
      long duration,
      long source,
      int flags) {
    // Eight slots cover indices 0 to 7 used by the setters below, and every setter must run before
    // endOffset. The 8-byte fields are added before the 4-byte one to keep alignment padding down.
    builder.startObject(8);
    EventBus.setSource(builder, source);
    EventBus.setDuration(builder, duration);
    EventBus.setLevel(builder, level);
    EventBus.setCount(builder, count);
    EventBus.setCreatedAt(builder, created_at);
    EventBus.setId(builder, id);
    EventBus.setStartMs(builder, start_ms);
    EventBus.setFlags(builder, flags);
    return EventBus.endOffset(builder);
  }

  public static void setFlags(FlatBufferBuilder builder, int flags) { builder.addOffset(7, flags, 0); }

  public static void setDuration(FlatBufferBuilder builder, long duration) { builder.addLong(5, duration, 0L); }

  public static void setCount(FlatBufferBuilder builder, long count) { builder.addLong(3, count, 0L); }

  /**
   * __offset returns 0 when the vtable is too short or the slot was never written, and that case
   * gives the 0 default here. Vtable offset 4 is slot 0 and each later slot adds 2, so 10 is slot
   * 3.
   */
  public long getRetry() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0l; }

  /**
   * An absent slot gives null, not an empty string.
   */
  public String getLabel() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }

  public long getExtra() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0; }

  public long getSource() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0; }

  public long getMedian() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0; }

  public long getStartTime() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0; }

  public long getLevel() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0; }

  public EventBus init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public long getSourceId() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
}
