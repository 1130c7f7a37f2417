package app.store2;

import android.content.ContentValues;

import java.nio.charset.StandardCharsets;

/**
 * One config value of the config server's answer: its key, its value, the module it belongs to and that
 * module's update time. Stored as a row of table a (CacheSchema.createSql), the value XOR-coded.
 */
public final class CacheEntry {

    public static final XorCodec xorCodec = new XorCodec();

    public final String key;
    public final String value;
    public final String moduleName;
    public final long updateTime;

    public CacheEntry(String key, String value, String moduleName, long updateTime) {
        this.key = key;
        this.value = value;
        this.moduleName = moduleName;
        this.updateTime = updateTime;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", xorCodec.encode(value));
        values.put("m_n", ModuleRecord.Codec.INSTANCE.encode(moduleName));
        values.put("ut", updateTime);
        values.put("v_c", 0);
        return values;
    }

    /** Each byte XOR 0x23, as ModuleRecord's codec does before its Base64. */
    public static final class XorCodec {
        public byte[] encode(String text) {
            return ModuleRecord.Codec.INSTANCE.xor((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        }

        public String decode(byte[] bytes) {
            return bytes == null ? null : new String(ModuleRecord.Codec.INSTANCE.xor(bytes.clone()), StandardCharsets.UTF_8);
        }
    }
}
