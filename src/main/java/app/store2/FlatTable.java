package app.store2;

import java.nio.ByteBuffer;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8;

/**
 * Getters read fixed slots 4 to 18. The slot number, not the method order, fixes each field.
 */
public final class FlatTable extends u9b0u9beu9b8 {

    public final FlatTable init(final int _i, final ByteBuffer _bb) {
        ডুাদকরাড = _i;
        রাস = _bb;
        return this;
    }

    public final int getCount() {
        int o = রাস(12);
        // A zero lookup means the field is absent. Numbers then read as 0 and strings as null.
        return o != 0 ? রাস.getInt(o + ডুাদকরাড) : 0;
    }

    public final String getId() {
        int o = রাস(4);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getName() {
        int o = রাস(16);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final long getTimestamp() {
        int o = রাস(18);
        return o != 0 ? রাস.getLong(o + ডুাদকরাড) : 0L;
    }

    public final byte getFlag() {
        int o = রাস(6);
        return o != 0 ? রাস.get(o + ডুাদকরাড) : 0;
    }

    public final String getPath() {
        int o = রাস(14);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getType() {
        int o = রাস(8);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getTitle() {
        int o = রাস(10);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }
}
