package app.runtime;

import java.util.ArrayList;

import app.cache5.FileItem;

/**
 * Holds the video folder groups of the last video scan. VideoScanner empties and refills the list
 * on its scan thread; ScanCompletion turns each group and its children into result items.
 */
public final class TaskRegistry {
    public static final TaskRegistry instance = new TaskRegistry();
    public static final ArrayList<FileItem> tasks = new ArrayList<>();

    private TaskRegistry() {
    }
}
