package app.buffer;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;

public final class ReversedVectorWriter extends u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8 {
  public static int offset(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 global_builder) {
    return global_builder.ডসসসরন্();
  }

  /**
   * The 1 passed first matches the single slot, number 0.
   */
  public static int build(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 global_builder,
      int int_slot0) {
    global_builder.ড্ি্্ি্(1);
    ReversedVectorWriter.addIntSlot0(global_builder, int_slot0);
    return ReversedVectorWriter.offset(global_builder);
  }

  /**
   * Values are pushed from last to first, so values[0] goes in last. An empty array pushes
   * nothing, and a null array throws at values.length.
   */
  public static int createReversedVector(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 global_builder,
      int[] values) {
    global_builder.ডারইকতষ(4, values.length, 4);
    for (int i = values.length - 1; i >= 0; i--)
      global_builder.ডি(values[i]);
    return global_builder.তরর্্ন্();
  }

  public static void addIntSlot0(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 global_builder,
      int int_slot0) {
    global_builder.কুইষররপউ(0, int_slot0, 0);
  }
}
