/*
 * getRootAs follows the root offset stored at the buffer's position to a FlatBuffers table, and
 * value then reads that table's field 1 as an int, or 0 when it is absent.
 */
package app.buffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TableReader extends com.google.flatbuffers.Table {
  public static TableReader getRootAs(ByteBuffer global_buffer) {
    var the = new TableReader();
    TableReader.initTable(global_buffer, the);
    return the;
  }

  public static TableReader initTable(ByteBuffer arguments_buffer,
      TableReader that) {
    arguments_buffer.order(ByteOrder.LITTLE_ENDIAN);
    that.init(arguments_buffer.getInt(arguments_buffer.position()) + arguments_buffer.position(),
        arguments_buffer);
    return that;
  }

  public int value() {
    // Vtable offset 6 is field index 1, because entries start at byte 4 and take two bytes each.
    var size = __offset(6);
    return size != 0 ? bb.getInt(size + bb_pos) : 0;
  }

  public TableReader init(int original_offset,
      ByteBuffer arguments_buffer) {
    bb_pos = original_offset;
    bb = arguments_buffer;
    return this;
  }
}
