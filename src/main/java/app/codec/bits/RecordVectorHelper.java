package app.codec.bits;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;

@SuppressWarnings("unused")
public final class RecordVectorHelper extends u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8 {
  public static int endVector(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder) { return builder.ডসসসরন্(); }
  public static void addIntSlot0(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int field0) { builder.কুইষররপউ(0, field0, 0); }
  /**
   * Elements are handed to the builder from the last index down to index 0. An empty array runs no
   * loop iterations.
   */
  public static int createIntVector(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int[] data) { builder.ডারইকতষ(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.ডি(data[i]); return builder.তরর্্ন্(); }
  public static void addIntSlot1(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int field1) { builder.কুইষররপউ(1, field1, 0); }
  /**
   * Uses the same steps as createIntVector, so the same input gives the same result.
   */
  public static int createIntVectorAlt(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int[] data) {
    builder.ডারইকতষ(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) builder.ডি(data[i]);
    return builder.তরর্্ন্();
  }
  /**
   * The 2 matches the two slots added below. The method ends with the same builder call that the
   * tables use in endTable.
   */
  public static int createIntPair(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int field0, int field1) {
    builder.ড্ি্্ি্(2);
    addIntSlot1(builder, field1);
    addIntSlot0(builder, field0);
    return endVector(builder);
  }
}
