package app.storage

import android.content.Context
import android.text.TextUtils
import app.cache5.StorageVolumes

object StoragePathUtils {
    /**
     * Shared by getPathParts and getPath. Empty means the prefix is not resolved yet, so every
     * call retries the StorageVolumes lookup until it gets a non-empty path.
     */
    private var cachedPrefix = ""

    fun getResolver(): DataPathResolver {
        return resolver
    }

    private val resolver = DataPathResolver()

    class DataPathResolver {

        /**
         * 解析 content:// URI，去掉固定前缀，并把 %2F 替换为 /
         *
         * @param context 应用 Context，用于首次获取存储根路径前缀
         * @param uriPath SAF 返回的 URI 字符串
         * @return Array<String>，包含拼接前缀后的新路径、倒数第二段、最后一段（不足两段时后两项为空）
         */
        fun getPathParts(context: Context?, uriPath: String): Array<String> {
            // 1. 去掉固定前缀，并将 %2F 替换为 /
            val fixedPath = uriPath.replace(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A",
                ""
            ).replace("%2F", "/")

            // 2. 如果缓存前缀为空，尝试从 StorageVolumes 获取
            if (TextUtils.isEmpty(cachedPrefix)) {
                // If StorageVolumes returns null, the prefix stays empty and this call returns
                // only the stripped path.
                cachedPrefix =
                    StorageVolumes.INSTANCE.getCachedPrimaryVolume(context)?.rootPath ?: ""
            }

            // 3. 拼接前缀和处理后的路径
            val newPath = cachedPrefix + fixedPath

            // 4. 分割路径获取倒数第二段和最后一段
            val segments = newPath.split("/")
            // Example: "a/b/c" splits to [a, b, c], giving "b" and "c". A path with no "/" yields
            // one segment, so both are "". A trailing "/" makes the last segment "".
            val childChild = if (segments.size >= 2) segments[segments.size - 2] else ""
            val lastSegment = if (segments.size >= 2) segments[segments.size - 1] else ""

            // 5. 返回 Array<String>
            return arrayOf(newPath, childChild, lastSegment)
        }

        /**
         * 解析 content:// URI，去掉固定前缀，并把 %2F 替换为 /
         *
         * @param context 应用 Context，用于首次获取存储根路径前缀
         * @param uriPath SAF 返回的 URI 字符串
         * @return 拼接后的新路径字符串
         */
        fun getPath(context: Context?, uriPath: String): String {
            // 1. 去掉固定前缀，并将 %2F 替换为 /
            val fixedPath = uriPath.replace(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A",
                ""
            ).replace("%2F", "/")

            // 2. 如果缓存前缀为空，尝试从 StorageVolumes 获取
            if (TextUtils.isEmpty(cachedPrefix)) {
                cachedPrefix =
                    StorageVolumes.INSTANCE.getCachedPrimaryVolume(context)?.rootPath ?: ""
            }

            // 3. 拼接前缀和处理后的路径
            return cachedPrefix + fixedPath
        }

        /**
         * 去掉固定前缀后按 %2F 分割，获取最后一段
         *
         * @param uriPath SAF 返回的 URI 字符串
         * @return 最后一段字符串
         */
        fun getLastSegment(uriPath: String): String {
            // Unlike the other methods, %2F is not decoded here; the path is split on it instead.
            // Example: "x%2Fy" gives "y". A URI without the prefix is split as it is.
            val fixedPath = uriPath.replace(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A",
                ""
            ).split("%2F")

            return if (fixedPath.isNotEmpty()) {
                fixedPath[fixedPath.size - 1]
            } else {
                ""
            }
        }
    }
}
