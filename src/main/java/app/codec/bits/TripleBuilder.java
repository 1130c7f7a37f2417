package app.codec.bits;

import lib.buffer.table.BufferTable;
import lib.buffer.table.ByteWriter;

public final class TripleBuilder extends BufferTable {

  public static void addFirst(final ByteWriter builder,
      final int value) {
    builder.addInteger(0, value, 0);
  }

  public static void addSecond(final ByteWriter builder,
      final int value) {
    builder.addInteger(1, value, 0);
  }

  public static void addThird(final ByteWriter builder,
      final int value) {
    builder.addInt(2, value, 0);
  }

  public static int end(final ByteWriter builder) {
    return builder.endTable();
  }

  public static int create(final ByteWriter builder, final int first,
      final int second, final int third) {
    // startTable(3) must cover the highest slot written, which is 2; each add call names its slot,
    // so the reverse order doesn't change where readers find a value.
    builder.startTable(3);
    addThird(builder, third);
    addSecond(builder, second);
    addFirst(builder, first);
    return end(builder);
  }
}
