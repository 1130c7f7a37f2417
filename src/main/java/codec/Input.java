package codec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An answer's bytes read in order, little-endian as the FlatBuffers parts of it are: a loader reads
 * the fields before the table, then hands the rest on as a buffer.
 */
public final class Input {
    private final ByteBuffer buffer;

    public Input(byte[] data) {
        buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public short readShort() {
        return buffer.getShort();
    }

    /** The bytes not yet read, from the current position. */
    public ByteBuffer remaining() {
        return buffer.slice().order(ByteOrder.LITTLE_ENDIAN);
    }
}
