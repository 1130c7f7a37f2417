/*
 * Reads a FlatBuffers table of up to six strings. parse finds the root table from the buffer's
 * position and init binds it. Each getter then returns its string, or null when the field is
 * absent.
 */
package app.schema.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class RecordTable extends Table {

    public static RecordTable parse(ByteBuffer bb) {
        RecordTable o = new RecordTable();
        return parseInto(bb, o);
    }

    // The root offset is stored as a little-endian int at the buffer's current position.
    public static RecordTable parseInto(ByteBuffer bb, RecordTable o) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // If the buffer's position is 0 and the int stored there is 12, the table starts at byte
        // 12.
        return o.init(bb.getInt(bb.position()) + bb.position(), bb);
    }

    public RecordTable init(int i, ByteBuffer bb) {
        this.bb_pos = i;
        this.bb = bb;
        return this;
    }

    public String getText4() {
        // Vtable offset 4 is slot 0. Each later getter adds 2, up to 14 for slot 5.
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getText6() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getText8() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getText10() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getText12() {
        int o = __offset(12);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getText14() {
        int o = __offset(14);
        return o != 0 ? __string(o + bb_pos) : null;
    }

}
