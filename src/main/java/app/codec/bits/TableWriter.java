package app.codec.bits;

public final class TableWriter extends u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8 {

  public static void addFlags(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int flags) { builder.কুইষররপউ(3, flags, 0); }
  public static void addIntField0(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField0) { builder.কুইষররপউ(0, intField0, 0); }
  public static void addIntField1(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField1) { builder.কুইষররপউ(1, intField1, 0); }
  public static void addIntField5(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField5) { builder.কুইষররপউ(5, intField5, 0); }
  public static void addKind(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, byte kind) { builder.রই(2, kind, 0); }
  /**
   * Uses তাাা্ rather than the call the int adders use, so this slot cannot be written through
   * them.
   */
  public static void addOffsetField4(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int offsetField4) { builder.তাাা্(4, offsetField4, 0); }
  /**
   * An empty array skips the loop but still makes both builder calls.
   */
  public static int createNumbersVector(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int[] data) { builder.ডারইকতষ(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.ডি(data[i]); return builder.তরর্্ন্(); }
  public static int createTable(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField0, int intField1, byte kind, int flags, int offsetField4, int intField5) {
    // 6 covers slots 0 through 5. The 4-byte values go in before the single-byte kind, the same
    // widest-first order the other create methods use.
    builder.ড্ি্্ি্(6);
    addIntField5(builder, intField5);
    addOffsetField4(builder, offsetField4);
    addFlags(builder, flags);
    addIntField1(builder, intField1);
    addIntField0(builder, intField0);
    addKind(builder, kind);
    return endTable(builder);
  }

  public static int endTable(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder) { return builder.ডসসসরন্(); }
}
