package app.data.cache.storage.codec;

import java.nio.ByteBuffer;

/**
 * Fixed-width field encoders for the packed chunks (app.cache.codec.blocks.PackedChunk): each gives the bytes of
 * one field, big-endian; {@link #assemble} joins the fields in order.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    public static byte[] encodeByte(byte value) {
        return new byte[]{value};
    }

    /** Two characters, one byte each (the chunk's two-letter type id). */
    public static byte[] encodeChars(char first, char second) {
        return new byte[]{(byte) first, (byte) second};
    }

    public static byte[] encodeShort(short value) {
        return ByteBuffer.allocate(2).putShort(value).array();
    }

    public static byte[] encodeLong(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    /** Two blank padding bytes. */
    public static byte[] encodeNone() {
        return new byte[2];
    }

    /** The four bytes of a zero CRC-32 field. */
    public static byte[] encodeCrc() {
        return new byte[4];
    }

    public static byte[] assemble(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        ByteBuffer buffer = ByteBuffer.allocate(length);
        for (byte[] part : parts) {
            buffer.put(part);
        }
        return buffer.array();
    }
}
