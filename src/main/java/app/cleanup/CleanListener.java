/*
 * Extends the scan callbacks with start, finish, per-item and per-path deletion notifications.
 */
package app.cleanup;

import app.clean.scan.ScanListener;
import del.engine.DeleteType;

public interface CleanListener extends ScanListener {
    void onStart();

    void onFinish();

    void onItemDeleted(DeleteType deleteType, long size, boolean success);

    void onPathDeleted(String path, long size);
}
