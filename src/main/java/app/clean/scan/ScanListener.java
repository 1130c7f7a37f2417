/*
 * Receives scan progress for a task id, and the found file paths with their cache size.
 */
package app.clean.scan;

import java.util.List;

/**
 * 扫描相关监听
 */
public interface ScanListener {

    void onProgress(long taskId, boolean callback);

    // 所有的文件都回调里回调回来
    void onFiles(List<String> files, long ullCacheSize);

}
