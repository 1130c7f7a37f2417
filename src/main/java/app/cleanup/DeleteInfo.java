/*
 * Carries one deletion request: category type, tag, mode flags, the file, directory or uri sets,
 * total size, and an id-to-path map.
 */
package app.cleanup;

import android.util.ArrayMap;

import java.util.Set;

public class DeleteInfo {
    public String tag;
    public int type;
    public boolean clearMedia = false;
    public boolean useFiles = true;
    public Set<String> filePaths = null;
    public Set<String> dirPaths = null;
    public Set<String> uriStrings = null;
    public boolean recursive = false;
    public long size = 0;
    public ArrayMap<Long, String> localIds = new ArrayMap<>();
}
