/*
 * Reads fields of a FlatBuffers table in a ByteBuffer; init must point it at a table's start
 * before any getter is used. Each getter asks __offset for its vtable slot, and a zero result
 * means the field is absent, giving null for strings and 0 for ints. Slot numbers are 4 plus twice
 * the field index, so slot 4 is field 0 and slot 40 is field 18. The getters are not declared in
 * slot order: getLocale reads slot 22 (field 9) and getVersion slot 20 (field 8), and
 * getAuthor/getSignature and getExtra/getFooter are likewise crossed.
 */
package app.store2;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class ChildTable extends Table {

    /**
     * Only the buffer reference and position are stored, so one instance can be reused for another
     * table by calling init again.
     */
    public final ChildTable init(final int _i, final ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public final String getId() {
        int o = __offset(4);
        // __string follows the stored relative offset to a length-prefixed UTF-8 string and
        // decodes a new String on each call.
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final int getCount() {
        int o = __offset(6);
        // Scalars sit inline at the field position, so a stored 0 and an absent field both read as
        // 0.
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public final String getType() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getTitle() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getOwner() {
        int o = __offset(12);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final int getFlags() {
        int o = __offset(14);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public final String getPath() {
        int o = __offset(16);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getUrl() {
        int o = __offset(18);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getLocale() {
        int o = __offset(22);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getVersion() {
        int o = __offset(20);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getDescription() {
        int o = __offset(24);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getAuthor() {
        int o = __offset(28);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getSignature() {
        int o = __offset(26);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getHash() {
        int o = __offset(30);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getSource() {
        int o = __offset(32);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getIcon() {
        int o = __offset(34);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getExtra() {
        int o = __offset(38);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getFooter() {
        int o = __offset(36);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final int getSize() {
        // If the buffer was written with fewer than 19 fields, the vtable is too short for slot 40
        // and __offset returns 0, so the size reads as 0.
        int o = __offset(40);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }
}
