/*
 * Reads two string fields, at vtable offsets 4 and 6, from a FlatBuffers table, giving null when a
 * field is absent; init must set buffer and position first.
 */
package app.analytics.events.wire;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class RecordReader extends Table {
    public String readString() {
        int pos = __offset(4);
        return pos != 0 ? __string(bb_pos + pos) : null;
    }

    public RecordReader init(int position, ByteBuffer buf) {
        this.bb_pos = position;
        bb = buf;
        return this;
    }

    public String readSecondString() {
        int pos = __offset(6);
        return pos != 0 ? __string(bb_pos + pos) : null;
    }
}
