/*
 * Small string helpers for comma-separated lists and for paths ending in the platform separator.
 */
package app.storage

import android.text.TextUtils
import java.io.File

object FlagDao {
    /**
     * A null input gives an empty array, and "a,,b" gives "a", "", "b".
     */
    fun splitComma(s: String?): Array<String> = s?.split(",")?.toTypedArray() ?: arrayOf()

    /**
     * For example, "a/b" becomes "a/b/", a path that already ends in the separator is unchanged,
     * and an empty path becomes the bare separator.
     */
    fun addTrailingSeparator(path: String): String {
        var path = path
        if (TextUtils.isEmpty(path)) {
            path = File.separator
        } else if (path[path.length - 1] != File.separatorChar) {
            path += File.separatorChar
        }
        return path
    }

    // Strips one trailing separator and appends "0"; an empty path gives "0".
    fun removeTrailingSeparator(path: String): String {
        var path = path
        if (!TextUtils.isEmpty(path)) {
            if (path[path.length - 1] == File.separatorChar) {
                path = path.substring(0, path.length - 1)
            }
            path += "0"
        } else {
            path = "0"
        }
        return path
    }
}
