/*
 * Reads and builds a key/value table of two strings, with the key in field 0 (slot 4) and the
 * value in field 1 (slot 6). createPair takes offsets of strings already written to the builder,
 * because nested objects must be finished before startObject.
 */
package app.store2;

import java.nio.ByteBuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class PairTable extends Table {

    public final PairTable init(final int _i, final ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public final String getKey() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getValue() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public static int createPair(final FlatBufferBuilder builder, final int keyOffset, final int valueOffset) {
        builder.startObject(2);
        // Fields are added in reverse index order; since reads go through the vtable, their order
        // within the table does not affect the getters.
        builder.addOffset(1, valueOffset, 0);
        builder.addOffset(0, keyOffset, 0);
        return builder.endObject();
    }
}
