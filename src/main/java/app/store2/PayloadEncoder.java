package app.store2;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Vectors of the report payloads.
 */
public final class PayloadEncoder {

    private PayloadEncoder() {
    }

    public static int encodeIntArray(FlatBufferBuilder builder, int[] values) {
        return VectorBuilder.createIntVector(builder, values);
    }
}
