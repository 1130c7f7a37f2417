/*
 * Packs a fixed header, a payload block and an error block into one byte array wrapped as a chunk.
 * build calls init on each block first and then reads its kind, size and bytes, so those fields
 * are only valid after init has run. Each part is encoded through ByteCodec and joined in order by
 * assemble; empty() calls build with a blank text payload and an empty error block.
 */
package app.cache.codec.blocks;

import java.io.UnsupportedEncodingException;

import app.data.cache.storage.codec.ByteCodec;
import app.data.cache.storage.codec.CodecBase;

public class PackedChunk extends CodecBase {

    /**
     * Returns null if build throws, because the exception is dropped.
     */
    public static PackedChunk empty() {
        PackedChunk emptyPackedChunk = null;

        try {
            emptyPackedChunk = PackedChunk.build("EX", 0, new TextBlock(""), (short)0, new EmptyByteBlock());
        }
        catch (Exception exc) {

        }

        return emptyPackedChunk;
    }

    public PackedChunk(byte[] bytes) {
        super(bytes);
    }

    // Serializes the header, the payload block and the error block into one chunk.
    static public PackedChunk build(String typeId, long errorId, ActionType block, short errorSigBack, ErrorReporter error) throws UnsupportedEncodingException {

        byte[] formatEnc = ByteCodec.encodeByte((byte)1);
        assert(formatEnc.length == 1);

        // typeId needs at least two chars, and only the first two are encoded.
        byte[] typeEnc = ByteCodec.encodeChars(typeId.charAt(0), typeId.charAt(1));
        assert(typeEnc.length == 2);

        byte[] errorIdEnc = ByteCodec.encodeLong(errorId);
        assert(errorIdEnc.length == 8);

        byte[] blankPadding = ByteCodec.encodeNone();

        assert(blankPadding.length == 2);

        block.init();

        byte[] bundleTypeEnc = ByteCodec.encodeByte(block.kind);
        assert(bundleTypeEnc.length == 1);

        // Size is written as one byte and read back unsigned, so the asserted payload length lies
        // between 0 and 255.
        byte[] bundleSizeEnc = ByteCodec.encodeByte(block.size);
        assert(bundleSizeEnc.length == 1);

        byte[] payloadEnc = block.bytes.clone();
        assert(payloadEnc.length == (block.size & 0xff));

        byte[] errorSigBackEnc = ByteCodec.encodeShort(errorSigBack);
        assert(errorSigBackEnc.length == 2);

        byte[] errorBlockPadding = ByteCodec.encodeNone();
        assert(errorBlockPadding.length == 2);

        error.init();

        byte[] errorSizeEnc = ByteCodec.encodeByte(error.size);
        assert(errorSizeEnc.length == 1);

        byte[] errorEnc = error.bytes.clone();
        assert(errorEnc.length == (error.size & 0xff));

        byte[] zcrc32Enc = ByteCodec.encodeCrc();
        assert(zcrc32Enc.length == 4);

        // The fixed parts total 24 bytes, so a 5-byte payload with an empty error block gives 29.
        byte[] packedBy = ByteCodec.assemble(formatEnc, typeEnc, errorIdEnc, blankPadding, bundleTypeEnc, bundleSizeEnc,
                payloadEnc, errorSigBackEnc, errorBlockPadding, errorSizeEnc, errorEnc, zcrc32Enc);

        return new PackedChunk(packedBy);
    }
}
