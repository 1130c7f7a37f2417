package app.store2;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;
import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8;

public final class IntTableBuilder extends u9b0u9beu9b8 {

    /**
     * Single-field table whose slot 0 holds count.
     */
    public static int createIntTable(final u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, final int count) {
        builder.ড্ি্্ি্(1);
        builder.কুইষররপউ(0, count, 0);
        return builder.ডসসসরন্();
    }
}
