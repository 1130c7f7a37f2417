/*
 * FlatBuffers accessor over eight fields mixing strings, an int count, a byte flag and a long
 * timestamp, with init setting the buffer and position first. Getters are declared out of slot
 * order: getFlag is field 1 (slot 6), getCount field 4 (slot 12), getName field 6 (slot 16) and
 * getTimestamp field 7 (slot 18).
 */
package app.store2;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class FlatTable extends Table {

    public final FlatTable init(final int _i, final ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public final int getCount() {
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public final String getId() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getName() {
        int o = __offset(16);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final long getTimestamp() {
        int o = __offset(18);
        // The long is read as 8 inline bytes; an absent timestamp reads as 0L.
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public final byte getFlag() {
        int o = __offset(6);
        return o != 0 ? bb.get(o + bb_pos) : 0;
    }

    public final String getPath() {
        int o = __offset(14);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getType() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getTitle() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
