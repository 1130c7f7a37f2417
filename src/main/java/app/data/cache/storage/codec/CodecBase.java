package app.data.cache.storage.codec;

/** An encoded record: the bytes it was built from. */
public class CodecBase {
    public final byte[] bytes;

    public CodecBase(byte[] bytes) {
        this.bytes = bytes;
    }

    public final byte[] getBytes() {
        return bytes;
    }
}
