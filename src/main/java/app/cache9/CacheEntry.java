package app.cache9;

/**
 * A built crash record: the zip archive and the serialized values stored in it.
 */
public class CacheEntry {

    public final byte[] data;
    public final byte[] meta;

    public CacheEntry(byte[] data, byte[] meta) {
        this.data = data;
        this.meta = meta;
    }
}
