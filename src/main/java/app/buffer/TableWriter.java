package app.buffer;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;

public final class TableWriter extends u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8 {
  public static int offset(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 global_builder) {
    return global_builder.ডসসসরন্();
  }

  public static void addSecondField(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 global_builder,
      int second_field) {
    global_builder.কুইষররপউ(1, second_field, 0);
  }

  /**
   * The 2 passed first equals the slot count, slots 0 and 1. Raise it if a slot is added. Slot 1
   * is added before slot 0.
   */
  public static int build(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 global_builder,
      int first_field,
      int second_field) {
    global_builder.ড্ি্্ি্(2);
    TableWriter.addSecondField(global_builder, second_field);
    TableWriter.addFirstField(global_builder, first_field);
    return TableWriter.offset(global_builder);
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

  public static void addFirstField(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 global_builder,
      int first_field) {
    global_builder.কুইষররপউ(0, first_field, 0);
  }
}
