package app.codec.bits;

import lib.buffer.table.BufferTable;
import lib.buffer.table.ByteWriter;

public final class PairRecordBuilder extends BufferTable {

  public static void addFirst(final ByteWriter builder,
      final int value) {
    builder.addInteger(0, value, 0);
  }

  public static void addSecond(final ByteWriter builder,
      final int value) {
    builder.addInteger(1, value, 0);
  }

  public static int end(final ByteWriter builder) {
    return builder.endTable();
  }

  public static int create(final ByteWriter builder, final int first,
      final int second) {
    // Two slots, 0 and 1, both written with a 0 default; since each call names its slot, the add
    // order doesn't change the layout.
    builder.startTable(2);
    addSecond(builder, second);
    addFirst(builder, first);
    return end(builder);
  }
}
