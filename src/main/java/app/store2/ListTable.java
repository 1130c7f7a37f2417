package app.store2;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * A named list of the config server's answer; only its name (slot 4) is read.
 */
public final class ListTable extends Table {

    public final ListTable init(final int _i, final ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public final String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : ""; }
}
