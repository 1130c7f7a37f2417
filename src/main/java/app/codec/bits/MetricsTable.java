package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;

@SuppressWarnings("unused")
public final class MetricsTable extends u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8 {
  public static void addLongSlot7(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, long field7) { builder.ই্(7, field7, 0L); }
  public static void addIntSlot8(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int field8) { builder.কুইষররপউ(8, field8, 0); }
  public static void addIntSlot3(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int field3) { builder.তাাা্(3, field3, 0); }
  public static void addDoubleSlot2(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, double field2) { builder.উ্রতসষপষ(2, field2, 0.0); }
  public int field12() { int o = রাস(12); return o != 0 ? রাস.getInt(o + ডুাদকরাড) : 0; }
  public static MetricsTable getRootAsMetrics(ByteBuffer buffer) { return getRootAsMetrics(buffer, new MetricsTable()); }
  /**
   * Like the record root, this changes the buffer's byte order and leaves its position alone. With
   * position 0 and a stored int of 24, the table starts at 24.
   */
  public static MetricsTable getRootAsMetrics(ByteBuffer buffer, MetricsTable metricsTable) { buffer.order(ByteOrder.LITTLE_ENDIAN); return metricsTable.initWith(buffer.getInt(buffer.position()) + buffer.position(), buffer); }
  public static int endTable(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder) { return builder.ডসসসরন্(); }
  public long field18() { int o = রাস(18); return o != 0 ? রাস.getLong(o + ডুাদকরাড) : 0L; }
  public int field10() { int o = রাস(10); return o != 0 ? রাস.getInt(o + ডুাদকরাড) : 0; }
  /**
   * Float and double accessors return 0.0 when the field is absent, the same as a stored zero.
   */
  public float field6() { int o = রাস(6); return o != 0 ? রাস.getFloat(o + ডুাদকরাড) : 0.0f; }
  public float field4() { int o = রাস(4); return o != 0 ? রাস.getFloat(o + ডুাদকরাড) : 0.0f; }
  public static void addIntSlot4(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int field4) { builder.তাাা্(4, field4, 0); }
  public static void addIntSlot6(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int field6) { builder.তাাা্(6, field6, 0); }
  /**
   * The 9 matches slots 0 to 8. Adds go from widest to narrowest: the long, then the double, then
   * the ints, with the floats last.
   */
  public static int createMetrics(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, float field0, float field1, double field2, int field3, int field4, int field5, int field6, long field7, int field8) {
    builder.ড্ি্্ি্(9);
    addLongSlot7(builder, field7);
    addDoubleSlot2(builder, field2);
    addIntSlot8(builder, field8);
    addIntSlot6(builder, field6);
    addIntSlot5(builder, field5);
    addIntSlot4(builder, field4);
    addIntSlot3(builder, field3);
    addFloatSlot1(builder, field1);
    addFloatSlot0(builder, field0);
    return endTable(builder);
  }
  public static void addIntSlot5(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int field5) { builder.তাাা্(5, field5, 0); }
  public static void addFloatSlot0(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, float field0) { builder.রউুইনসিিক(0, field0, 0.0); }
  public int field16() { int o = রাস(16); return o != 0 ? রাস.getInt(o + ডুাদকরাড) : 0; }
  public double field8() { int o = রাস(8); return o != 0 ? রাস.getDouble(o + ডুাদকরাড) : 0.0; }
  /**
   * Reusing an instance re-points it, and earlier holders will see the new table.
   */
  public MetricsTable initWith(int i, ByteBuffer byteBuffer) { ডুাদকরাড = i; রাস = byteBuffer; return this; }
  /**
   * Returns null when the field is absent.
   */
  public String field20() { int o = রাস(20); return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null; }
  public int field14() { int o = রাস(14); return o != 0 ? রাস.getInt(o + ডুাদকরাড) : 0; }
  public static void addFloatSlot1(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, float field1) { builder.রউুইনসিিক(1, field1, 0.0); }
}
