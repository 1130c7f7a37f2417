package app.grouping;

import java.util.ArrayList;

import app.cache5.FileItem;

/**
 * One way of grouping scanned images (by folder, similar, blank or dim) into a tree of FileItems.
 * ImageScanner runs each on its own thread and may cancel a running one.
 */
public interface ActionItem {
    FileItem group(ArrayList<FileItem> cacheItems);

    void cancel();
}
