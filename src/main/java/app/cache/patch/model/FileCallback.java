package app.cache.patch.model;

import java.io.File;

/**
 * Told the file that a patch download wrote, once its digest matched (FileFetcher).
 */
public interface FileCallback {
    void onFetched(File file);
}
