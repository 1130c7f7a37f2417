package app.store2;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;
import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8;

public final class VectorBuilder extends u9b0u9beu9b8 {

    public static int createVector(final u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, final int f0, final int f1, final int f2) {
        builder.ড্ি্্ি্(3);
        // Field 2 is written with a different builder call than fields 1 and 0.
        builder.তাাা্(2, f2, 0);
        builder.কুইষররপউ(1, f1, 0);
        builder.কুইষররপউ(0, f0, 0);
        return builder.ডসসসরন্();
    }

    // Elements are written back to front.
    public static int createIntVector(final u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, final int[] values) {
        // Both 4s match the 4-byte int element size. An empty array gives a zero-length vector.
        builder.ডারইকতষ(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            builder.ষত(values[i]);
        }
        return builder.তরর্্ন্();
    }
}
