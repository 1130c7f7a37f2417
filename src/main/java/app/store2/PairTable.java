package app.store2;

import java.nio.ByteBuffer;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;
import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8;

public final class PairTable extends u9b0u9beu9b8 {

    public final PairTable init(final int _i, final ByteBuffer _bb) {
        ডুাদকরাড = _i;
        রাস = _bb;
        return this;
    }

    public final String getKey() {
        int o = রাস(4);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getValue() {
        int o = রাস(6);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    /**
     * Slot 1 takes the value and slot 0 the key, matching getValue and getKey. The leading 2
     * matches the two calls.
     */
    public static int createPair(final u9a1u9c1u9beu9a6u995u9b0u9beu9a1 builder, final int keyOffset, final int valueOffset) {
        builder.ড্ি্্ি্(2);
        builder.কুইষররপউ(1, valueOffset, 0);
        builder.কুইষররপউ(0, keyOffset, 0);
        return builder.ডসসসরন্();
    }
}
