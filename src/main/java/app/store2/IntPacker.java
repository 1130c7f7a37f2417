package app.store2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntPacker extends Table {
    // Writes a two-field table: b goes to slot 1, a to slot 0, both defaulting to 0.
    public static int pack(FlatBufferBuilder byteWriter, int a, int b) {
        // The tag is written before either field, and the table is closed by finish().
        byteWriter.startObject(2);
        byteWriter.addInt(1, b, 0);
        byteWriter.addInt(0, a, 0);
        return byteWriter.endObject();
    }
}
