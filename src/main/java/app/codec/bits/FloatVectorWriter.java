package app.codec.bits;

public final class FloatVectorWriter extends u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8 {

  public static void addRatio(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, float ratio) { builder.রউুইনসিিক(0, ratio, 0.0); }
  public static int createRatioItem(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, float ratio, int id) {
    // 2 matches the two slots written below: 1 for id and 0 for ratio.
    builder.ড্ি্্ি্(2);
    addIntField1(builder, id);
    addRatio(builder, ratio);
    return endTable(builder);
  }
  public static int endTable(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder) { return builder.ডসসসরন্(); }
  public static void addIntField1(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, int intField1) { builder.কুইষররপউ(1, intField1, 0); }
  /**
   * Short elements pass 2 where the int vectors pass 4. Items go in from the last index down, as
   * in the other vector helpers.
   */
  public static int createShortVector(u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, short[] data) { builder.ডারইকতষ(2, data.length, 2); for (int i = data.length - 1; i >= 0; i--) builder.সউ্সদপসদ(data[i]); return builder.তরর্্ন্(); }

}
