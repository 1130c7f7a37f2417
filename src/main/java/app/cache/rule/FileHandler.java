/*
 * Contract for producing a FileItem, either from a ScanItem filtered by a time window and a scan
 * type, or from the current Cursor row.
 */
package app.cache.rule;

import android.database.Cursor;

import app.cache.callback.ScanItem;
import app.cache.param.ScanType;
import app.cache5.FileItem;

public interface FileHandler {
    /**
     * 查找文件
     */
    FileItem findFile(ScanItem scanItem, long startFilterTime, long endFilterTime, ScanType needScanType);

    /**
     * 从Cursor读取文件信息
     */
    FileItem readFile(Cursor cursor, String filePathLike, ScanType needScanType);

}
