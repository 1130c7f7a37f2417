package app.store2;

import lib.binary.codec.ByteWriter;
import lib.binary.codec.Codec;

public final class IntPacker extends Codec {
    // Writes a two-field table: b goes to slot 1, a to slot 0, both defaulting to 0.
    public static int pack(ByteWriter byteWriter, int a, int b) {
        // The tag is written before either field, and the table is closed by finish().
        byteWriter.writeTypeTag(2);
        byteWriter.writeIntField(1, b, 0);
        byteWriter.writeIntField(0, a, 0);
        return byteWriter.finish();
    }
}
