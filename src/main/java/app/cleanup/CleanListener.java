package app.cleanup;

import app.clean.ScanOptions;
import del.engine.DeleteType;

/**
 * Adds completion, per-item and per-path callbacks to scanning callbacks.
 */
public interface CleanListener extends ScanOptions.ScanListener {
    void onFinish();

    void onItemDeleted(DeleteType deleteType, long size, boolean success);

    void onPathDeleted(String path, long size);
}
