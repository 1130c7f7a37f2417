/*
 * Turns storage file paths into the pieces the rule lookup and display code need: rule keys, app
 * package folders, album names and storage names. Most work is plain string slicing in the nested
 * PathResolver, and the outer object's short functions hand their work to it. Only normalizePath
 * and canonical touch the file system. getStorageVolumeName reads ScanEngine.context and the
 * device volume list, so it yields an empty string until that context is set. Rule keys come from
 * cutting a root-relative path at its first two slashes and hashing those two segments with
 * DigestUtils.resolver.hashDir; splitPlusSegments cuts such a key back apart.
 */
package app.storage

import android.content.Context
import android.text.TextUtils
import app.cache5.StorageVolumes
import app.clean.ScanEngine
import java.io.File
import java.util.Locale

object PathUtils {

    /**
     * The rule key of a path relative to a storage root (its first two segments hashed), as the
     * rule tables store paths; null when it has none.
     */
    fun toPath(relative: String): String? = PathResolver.toStorageKey(relative)

    /**
     * True for a rule key that names a path.
     */
    fun isValid(path: String?): Boolean = !TextUtils.isEmpty(path)


    object PathResolver {
        /**
         * 统一路径规范化
         */
        fun normalizePath(path: String): String? {
            if (TextUtils.isEmpty(path)) return null
            // The root "/" comes back as is, and any other existing directory gets one closing
            // slash, so "/sdcard/DCIM" becomes "/sdcard/DCIM/"; files and paths that do not exist
            // are left untouched.
            return if ("/" == path) path else {
                val file = File(path)
                if (file.isDirectory && !path.endsWith("/")) "$path/" else path
            }
        }

        /**
         * The path with its links resolved, keeping a normalized directory's closing slash; null if
         * it cannot be resolved.
         */
        fun canonical(path: String): String? {
            if (TextUtils.isEmpty(path)) return null
            return try {
                // canonicalPath drops a closing slash, so one is put back when the input had it,
                // keeping the form normalizePath gives; an IOException while resolving yields
                // null.
                val resolved = File(path).canonicalPath
                if (path.endsWith("/") && !resolved.endsWith("/")) "$resolved/" else resolved
            } catch (e: java.io.IOException) {
                null
            }
        }

        /**
         * 拼接路径
         */
        fun joinPaths(parent: String?, path: String?): String? {
            if (TextUtils.isEmpty(parent) || TextUtils.isEmpty(path)) return null
            // Only one slash is added or stripped at the seam: "a" and "/b" give "a/b", while "a/"
            // and "//b" keep a double slash. The result then goes through normalizePath, so an
            // existing directory gains a closing slash.
            val newParent = if (parent!!.endsWith("/")) parent else "$parent/"
            val newPath = if (path!!.startsWith("/")) path.substring(1) else path
            return normalizePath("$newParent$newPath")
        }

        /**
         * 获取父目录名
         */
        fun parentDirName(path: String?): String? {
            // File.parent drops the last segment, and the name after its last slash is kept:
            // "/a/b/c.jpg" gives "b", "/c.jpg" gives an empty string, and "c.jpg", which has no
            // parent, gives null.
            val parentPath = path?.let { File(it).parent }
            return parentPath?.substring(parentPath.lastIndexOf('/') + 1)
        }

        /**
         * 获取文件的父目录名
         */
        fun fileParentDirName(file: File): String? {
            val parentPath = file.parent
            return parentPath?.substring(parentPath.lastIndexOf('/') + 1)
        }

        /**
         * 智能路径分割
         */
        fun splitRealPath(realPath: String): Array<String?> {
            val parts = arrayOfNulls<String>(3)
            val firstSlash = realPath.indexOf('/')

            // Cuts only at the first two slashes, so the third part keeps any deeper path:
            // "DCIM/Camera/x/y.jpg" gives ["DCIM", "Camera", "x/y.jpg"] and "DCIM/Camera" gives
            // ["DCIM", "Camera", null]. The first part is trimmed only when there is no slash, the
            // third never; a leading slash leaves the first part empty.
            if (firstSlash == -1) {
                // 情况1：无斜杠
                parts[0] = realPath.trim { it <= ' ' }
                return parts
            }

            parts[0] = realPath.substring(0, firstSlash)

            val secondStart = firstSlash + 1
            val secondSlash = realPath.indexOf('/', secondStart)

            if (secondSlash == -1) {
                // 情况2：两级路径
                parts[1] = realPath.substring(secondStart).trim { it <= ' ' }
            } else {
                // 情况3：三级路径
                parts[1] = realPath.substring(secondStart, secondSlash).trim { it <= ' ' }
                parts[2] = realPath.substring(secondSlash + 1)
            }

            return parts
        }

        // ============ 辅助方法 ============

        /**
         * 提取应用目录名
         */
        fun extractAppDir(rootPath: String, filePath: String): String? {
            val pos0 = rootPath.length
            val lowerPath = filePath.lowercase()

            // The match ignores case and must begin right at the root's length, so rootPath has to
            // be a prefix of filePath that includes its closing slash.
            if (!lowerPath.startsWith("android/data/", pos0)) {
                return null
            }

            val start = pos0 + "android/data/".length
            val end = filePath.indexOf('/', start)
            // The name is cut from the original path, keeping its case, and needs a slash after
            // it: with root "/sdcard/", "/sdcard/Android/data/com.x/files/a" gives "com.x" but
            // "/sdcard/Android/data/com.x" gives null. An empty rootPath makes start equal the
            // prefix length, so it also gives null.
            return if (end > 0 && start > "android/data/".length && end <= filePath.length) {
                filePath.substring(start, end)
            } else null
        }

        fun getStorageVolumeName(path: String?):String{

            val context = ScanEngine.context ?: return ""
            if (TextUtils.isEmpty(path)) return ""
            // 1. 创建路径的副本用于处理
            var relativePath = path ?: return ""

            // 2. 检查并去除存储卷前缀
            val volumePaths = StorageVolumes.INSTANCE.getVolumePaths(context)
            // The first volume path that prefixes the input is deleted from it with replace, so
            // volume order decides which one is used when volumes nest.
            for (volumePath in volumePaths) {
                if (relativePath.startsWith(volumePath)) {
                    // 提取卷路径后的相对路径
                    relativePath = relativePath.replace(volumePath, "")
                    break
                }
            }

            // 3. 特殊处理Android数据目录
            if (relativePath.startsWith("Android/data/") ||
                relativePath.startsWith("Android/obb/")) {
                // App data and obb folders get no name; the check is case-sensitive and fits only
                // when the removed volume path ended in a slash.
                return ""
            }

            // 4. 提取第一级目录名
            val parts = relativePath.split("/")
            // With volume "/storage/emulated/0/" and path "/storage/emulated/0/Movies/a.mp4" the
            // first piece is "Movies"; if the volume path had no closing slash the remainder
            // starts with "/" and the first piece is empty.
            if (parts.isNotEmpty()) {
                return parts[0]
            }
            return ""
        }

        /**
         * 获取存储空间名称（默认 SDCARD）
         */
        fun getStorageName(rootPath: String, filePath: String): String {
            if (filePath.length <= rootPath.length) {
                return "SDCARD" // 默认回退值
            }

            val relative = filePath.substring(rootPath.length)
            val firstSlash = relative.indexOf('/')
            // The name lies between the root and the next slash: with root "/sdcard/",
            // "/sdcard/Music/a.mp3" gives "Music", while "/sdcard/a.mp3" or a remainder that
            // starts with a slash falls back to "SDCARD".
            return if (firstSlash > 0) {
                relative.substring(0, firstSlash)
            } else {
                "SDCARD" // 默认回退值
            }
        }

         fun toStorageKey(realPath: String): String? {
            // 辅助方法：路径分割
            val parts = splitRealPath(realPath)
            if (parts.size > 2) {
                // The first two segments are hashed and the third is kept raw, joined by '+' and
                // then lowercased as a whole: "DCIM/Camera/x.jpg" gives
                // hash(DCIM)+"+"+hash(Camera)+"+x.jpg", and "DCIM" alone gives just its hash. An
                // empty first segment, as from a leading slash, makes the key start with '+'.
                val storageBuilder = StringBuilder()
                if (!TextUtils.isEmpty(parts[0])) {
                    storageBuilder.append(DigestUtils.resolver.hashDir(parts[0]!!))
                }
                if (!TextUtils.isEmpty(parts[1])) {
                    storageBuilder.append("+")
                        .append(DigestUtils.resolver.hashDir(parts[1]!!))
                }
                if (!TextUtils.isEmpty(parts[2])) {
                    storageBuilder.append("+").append(parts[2])
                }
                var storage = storageBuilder.toString()
                storage = storage.lowercase()
                return storage
            }
            return null
        }

        /**
         * 分割MD5路径为三段式结构
         * @param md5segs 输入字符串 (如 "abc", "abc+def", "abc+def+ghi")
         * @return 长度为3的字符串数组 (未指定段为null)
         */
        fun splitPlusSegments(md5segs: String): Array<String?> {
            val seg = arrayOfNulls<String>(3)
            // Mirrors splitRealPath with '+' in place of '/', so a key from toStorageKey splits
            // back into its two hashes and its raw tail, and any further '+' stays in the third
            // part.
            val idxA: Int = md5segs.indexOf('+')

            // Case 1: No '+' found (e.g. "abcd")
            if (idxA == -1) {
                seg[0] = md5segs.trim { it <= ' ' }
                return seg
            }

            // Case 2-3: Contains '+'
            seg[0] = md5segs.substring(0, idxA)
            val idxB: Int = md5segs.indexOf('+', idxA + 1)

            if (idxB == -1) {
                // Case 2: Two segments
                seg[1] = md5segs.substring(idxA + 1).trim { it <= ' ' }
            } else {
                // Case 3: Three segments
                seg[1] = md5segs.substring(idxA + 1, idxB).trim { it <= ' ' }
                seg[2] = md5segs.substring(idxB + 1)
            }
            return seg
        }

        /**
         * 提取路径最后一级（纯字符串操作）
         */
        fun lastSegment(rawPath: String?): String? {
            // 空值快速返回
            if (rawPath == null || rawPath.isEmpty()) return rawPath
            // 查找最后一个'/'的位置
            val idx = rawPath.lastIndexOf('/')
            // 如果路径中无'/'或'/'在开头，返回原始路径
            if (idx <= 0) return rawPath
            // 返回'/'后段，避免末尾为'/'的特殊情况
            return if (idx + 1 < rawPath.length) {
                // Null or empty input comes back as is, and so does a path whose only slash is the
                // first character ("/foo") or one ending in a slash ("a/b/"); "a/b/c" gives "c".
                rawPath.substring(idx + 1)
            } else {
                rawPath
            }
        }

    }

    /**
     * The album of a photo or video under DCIM or Pictures: the name of the folder that holds it.
     */
    fun findAlbum(path: String): String? = PathResolver.parentDirName(path)

    /**
     * The package whose Android/data folder holds the file below the storage root, or null.
     */
    fun findFolder(rootPath: String, path: String): String? = PathResolver.extractAppDir(rootPath, path)

    /**
     * The first folder below the storage root, or "SDCARD" for a file right at the root.
     */
    fun findDisplayName(rootPath: String, path: String): String? = PathResolver.getStorageName(rootPath, path)
}
