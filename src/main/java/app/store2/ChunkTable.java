/*
 * FlatBuffers accessor for a three-field table: two strings in slots 4 and 6 and a byte kind in
 * slot 8, giving null or 0 when absent; init must be called first.
 */
package app.store2;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class ChunkTable extends Table {

    public final ChunkTable init(final int _i, final ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public final String getId() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getName() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final byte getKind() {
        int o = __offset(8);
        // bb.get reads one signed byte, so a stored value above 127 comes back negative.
        return o != 0 ? bb.get(o + bb_pos) : 0;
    }
}
