package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

/**
 * A stored record of type 17, read as a table at the buffer's root; its fields are read by no caller
 * yet.
 */
public final class StatsRecord extends Table {

    public static StatsRecord getRootAs(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        StatsRecord record = new StatsRecord();
        record.bb_pos = buffer.getInt(buffer.position()) + buffer.position();
        record.bb = buffer;
        return record;
    }
}
