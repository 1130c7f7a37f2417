/*
 * Holds one module row (name, kind, version, timestamps and a comma-separated list of integer
 * ids), built from a FileInfoTable, a ListTable or direct values. idArray parses the id list back
 * into integers, and toContentValues maps the fields onto columns, storing the module name only in
 * encoded form through the nested Codec.
 */
package app.store2

import android.content.ContentValues
import android.text.TextUtils
import android.util.Base64

class ModuleRecord {

    companion object {
        const val TABLE_NAME = "module_m_b_a"
        val codec: Codec get() = Codec

        @JvmStatic
        fun tableName(): String = TABLE_NAME
    }

    var idList: String = ""
    val moduleName: String
    var kind: Int = 0
    var lastSeen: Long = 0
    var version: Int = 0
    var updatedAt: Long = 0

    /**
     * Joins the items with commas in index order, so items 4, 7 and 9 give "4,7,9"; a count of
     * zero leaves idList empty.
     */
    constructor(fileInfo: FileInfoTable) {
        moduleName = fileInfo.getName()
        kind = fileInfo.getKind()
        version = fileInfo.getVersion()
        updatedAt = fileInfo.getUpdatedAt()
        val count = fileInfo.getCount()
        val sb = StringBuilder()
        for (i in 0 until count) {
            if (sb.isNotEmpty()) sb.append(",")
            sb.append(fileInfo.getItem(i))
        }
        idList = sb.toString()
    }

    constructor(listTable: ListTable) {
        moduleName = TABLE_NAME
        kind = 0
        version = 0
        updatedAt = 0
        idList = listTable.getName()
    }

    /**
     * Returns null for an empty list; "4,7," gives [4, 7], while an inner empty or non-numeric
     * part makes toInt throw NumberFormatException.
     */
    fun idArray(): IntArray? {
        if (TextUtils.isEmpty(idList)) return null
        // only trailing empty parts are dropped, like Java's String.split
        val items = idList.split(Regex(",")).dropLastWhile { it.isEmpty() }
        return items.map { it.toInt() }.toIntArray()
    }

    /**
     * updatedAt is not written, and lookups on m_n must encode the name the same way to match.
     */
    fun toContentValues(): ContentValues {
        val values = ContentValues()
        values.put("m_n", codec.encode(moduleName))
        values.put("c3", kind)
        values.put("d", idList)
        values.put("l_s_t", lastSeen)
        values.put("m_i", version)
        return values
    }

    override fun toString(): String = super.toString()

    constructor(moduleName: String, kind: Int, idList: String, lastSeen: Long, version: Int) {
        this.moduleName = moduleName
        this.kind = kind
        this.idList = idList
        this.lastSeen = lastSeen
        this.version = version
    }

    constructor(moduleName: String) {
        this.moduleName = moduleName
        this.idList = ""
    }

    // XOR each byte with 0x23, wrapped in Base64
    object Codec {

        fun decode(text: String): String {
            val bytes = xor(Base64.decode(text, 0))
            return String(bytes, Charsets.UTF_8)
        }

        /**
         * Applying xor twice restores the input, so decode reverses encode.
         */
        fun encode(text: String): String {
            val bytes = xor(text.toByteArray(Charsets.UTF_8))
            return Base64.encodeToString(bytes, 0)
        }

        /**
         * Changes the given array in place and returns that same array.
         */
        fun xor(bytes: ByteArray): ByteArray {
            for (i in bytes.indices) {
                bytes[i] = (bytes[i].toInt() xor 0x23).toByte()
            }
            return bytes
        }
    }

}
