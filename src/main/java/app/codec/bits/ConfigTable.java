package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ConfigTable extends u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8 {

  public static void addByteField2(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, byte byteField2) { builder.রই(2, byteField2, 0); }
  public static void addByteField3(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, byte byteField3) { builder.রই(3, byteField3, 0); }
  public static void addByteField4(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, byte byteField4) { builder.রই(4, byteField4, 0); }
  public static void addIntField0(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField0) { builder.কুইষররপউ(0, intField0, 0); }
  public static void addIntField1(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField1) { builder.কুইষররপউ(1, intField1, 0); }
  public static void addIntField5(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField5) { builder.কুইষররপউ(5, intField5, 0); }
  public static void addIntField6(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField6) { builder.কুইষররপউ(6, intField6, 0); }
  public static void addIntField7(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField7) { builder.কুইষররপউ(7, intField7, 0); }
  public static void addIntField9(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField9) { builder.কুইষররপউ(9, intField9, 0); }
  public static void addLongField8(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, long longField8) { builder.ই্(8, longField8, 0L); }
  public static int createConfigTable(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField0, int intField1, byte byteField2, byte byteField3, byte byteField4, int intField5, int intField6, int intField7, long longField8, int intField9) {
    // 10 covers slots 0 through 9. The long goes first, then the ints, then the three bytes, so
    // values are added from widest to narrowest.
    builder.ড্ি্্ি্(10);
    addLongField8(builder, longField8);
    addIntField9(builder, intField9);
    addIntField7(builder, intField7);
    addIntField6(builder, intField6);
    addIntField5(builder, intField5);
    addIntField1(builder, intField1);
    addIntField0(builder, intField0);
    addByteField4(builder, byteField4);
    addByteField3(builder, byteField3);
    addByteField2(builder, byteField2);
    return endTable(builder);
  }
  /**
   * Same body as createIntVector and createOffsetsVector; the three differ only in name.
   */
  public static int createIndexVector(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int[] data) { builder.ডারইকতষ(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.ডি(data[i]); return builder.তরর্্ন্(); }
  public static int createIntVector(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int[] data) { builder.ডারইকতষ(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.ডি(data[i]); return builder.তরর্্ন্(); }
  public static int createOffsetsVector(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int[] data) { builder.ডারইকতষ(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.ডি(data[i]); return builder.তরর্্ন্(); }
  public static int endTable(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder) { return builder.ডসসসরন্(); }
  public static ConfigTable getRootAsConfigTable(ByteBuffer _bb) { ConfigTable obj = new ConfigTable(); return initRoot(_bb, obj); }
  public static ConfigTable initRoot(ByteBuffer _bb, ConfigTable obj) {
    // Leaves the caller's buffer set to little-endian after this returns.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The start is the int at the current position plus that position, so position 8 holding 24
    // gives 32.
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  /**
   * Each scalar getter returns 0 when its field is absent, so a stored 0 and a missing field
   * cannot be told apart.
   */
  public byte getByteField8() { int o = রাস(8); return o != 0 ? রাস.get(o + ডুাদকরাড) : 0; }
  public long getLongField20() { int o = রাস(20); return o != 0 ? রাস.getLong(o + ডুাদকরাড) : 0L; }
  public int getIntField14() { int o = রাস(14); return o != 0 ? সডই(o) : 0; }
  public int getIntField6() { int o = রাস(6); return o != 0 ? সডই(o) : 0; }
  public byte getByteField12() { int o = রাস(12); return o != 0 ? রাস.get(o + ডুাদকরাড) : 0; }
  /**
   * String getters return null for an absent field, so callers have to check before use.
   */
  public String getLabel() { int o = রাস(22); return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null; }
  public String getComment() { int o = রাস(16); return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null; }
  public String getDescription() { int o = রাস(18); return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null; }
  public byte getEnabledFlag() { int o = রাস(10); return o != 0 ? রাস.get(o + ডুাদকরাড) : 0; }

  /**
   * Elements sit 4 bytes apart, so index 2 reads at the vector start plus 8. An absent field gives
   * null for every index.
   */
  public String getStringElement(int index) {
    int offset = রাস(6); return offset != 0 ? ডষ্পদ(রই(offset) + index * 4) : null;
  }

  /**
   * Same layout as getStringElement, read through রাস(14) instead of রাস(6).
   */
  public String getOtherStringElement(int index) {
    int offset = রাস(14); return offset != 0 ? ডষ্পদ(রই(offset) + index * 4) : null;
  }

  /**
   * Only stores the start and the buffer and reads nothing, so one object can be rebound to
   * another table, which initRoot does with a caller's object.
   */
  public ConfigTable init(int _i, ByteBuffer _bb) { ডুাদকরাড = _i; রাস = _bb; return this; }
}
