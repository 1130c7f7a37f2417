package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ItemTable2 extends u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8 {

  public static void addFlags(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int flags) { builder.কুইষররপউ(3, flags, 0); }
  public static void addIntField0(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField0) { builder.কুইষররপউ(0, intField0, 0); }
  public static void addIntField1(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField1) { builder.কুইষররপউ(1, intField1, 0); }
  public static void addLongField2(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, long longField2) { builder.ই্(2, longField2, 0L); }
  public static int createItemTable2(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField0, int intField1, long longField2, int flags) {
    // 4 equals the number of field slots the add calls below use, 0 through 3; a new slot means
    // raising it. The long goes in before the 4-byte ints.
    builder.ড্ি্্ি্(4);
    addLongField2(builder, longField2);
    addFlags(builder, flags);
    addIntField1(builder, intField1);
    addIntField0(builder, intField0);
    return endTable(builder);
  }
  public static int createSizesVector(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int[] data) { builder.ডারইকতষ(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.ষত(data[i]); return builder.তরর্্ন্(); }
  public static int endTable(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder) { return builder.ডসসসরন্(); }
  public static ItemTable2 getRootAsItemTable2(ByteBuffer _bb) { ItemTable2 obj = new ItemTable2(); return initRoot(_bb, obj); }
  public static ItemTable2 initRoot(ByteBuffer _bb, ItemTable2 obj) {
    // Changes the caller's buffer order as well, and it stays little-endian after this returns.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The int at the current position is relative to that position: position 16 holding 12 gives a
    // table start of 28.
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public long getLongValue() { int o = রাস(8); return o != 0 ? রাস.getLong(o + ডুাদকরাড) : 0L; }
  /**
   * Absent fields read as 0, so a stored zero and a missing field look the same.
   */
  public int getFlags() { int o = রাস(6); return o != 0 ? সডই(o) : 0; }
  public String getTitle() { int o = রাস(4); return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null; }
  public String getName() { int o = রাস(10); return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null; }

  public int getIntElement(int index) {
    // Elements are 4 bytes apart, so index 3 reads at the vector start plus 12. An absent field
    // gives 0 for any index.
    int offset = রাস(6); return offset != 0 ? রাস.getInt(রই(offset) + index * 4) : 0;
  }

  public ItemTable2 init(int _i, ByteBuffer _bb) { ডুাদকরাড = _i; রাস = _bb; return this; }
}
