package app.store2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The experiments part of the config server's answer: a vector of ExperimentTable (slot 4).
 */
public final class BufferTable extends Table {

    public static BufferTable getRootAs(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        BufferTable table = new BufferTable();
        table.bb_pos = buffer.getInt(buffer.position()) + buffer.position();
        table.bb = buffer;
        return table;
    }

    public final int size() {
        int o = __offset(4);
        return o != 0 ? __vector_len(o) : 0;
    }

    public final ExperimentTable get(int i) {
        int o = __offset(4);
        return o != 0 ? new ExperimentTable().init(__indirect(__vector(o) + i * 4), bb) : null;
    }

    public static int create(FlatBufferBuilder builder, int experiments) {
        builder.startObject(1);
        builder.addOffset(0, experiments, 0);
        return builder.endObject();
    }
}
