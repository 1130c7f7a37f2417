package app.codec.bits;

import lib.buffer.table.BufferTable;
import lib.buffer.table.ByteWriter;

public final class PairBuilder extends BufferTable {

  public static void addFirst(final ByteWriter builder,
      final int value) {
    builder.addInt(0, value, 0);
  }

  public static void addSecond(final ByteWriter builder,
      final int value) {
    builder.addInt(1, value, 0);
  }

  public static int end(final ByteWriter builder) {
    return builder.endTable();
  }

  public static int create(final ByteWriter builder, final int first,
      final int second) {
    // Sized for two slots, 0 and 1; fields are added highest slot first, and each call names its
    // slot, so the order doesn't move them.
    builder.startTable(2);
    addSecond(builder, second);
    addFirst(builder, first);
    return end(builder);
  }
}
