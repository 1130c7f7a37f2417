package app.store2;

import java.nio.ByteBuffer;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8;

/**
 * A missing id or name reads as null. A missing kind reads as 0.
 */
public final class ChunkTable extends u9b0u9beu9b8 {

    public final ChunkTable init(final int _i, final ByteBuffer _bb) {
        ডুাদকরাড = _i;
        রাস = _bb;
        return this;
    }

    public final String getId() {
        int o = রাস(4);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getName() {
        int o = রাস(6);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final byte getKind() {
        int o = রাস(8);
        return o != 0 ? রাস.get(o + ডুাদকরাড) : 0;
    }
}
