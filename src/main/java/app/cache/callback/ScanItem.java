package app.cache.callback;

import android.net.Uri;

import app.fileindex.DocumentFileWrapper;

/**
 * One file or folder to scan, given by document uri or by path. Depth counts levels below the
 * starting item, and the flags mark its category.
 */
public final class ScanItem {
    public boolean android;
    public boolean camera;
    public boolean complete;
    public int depth;
    public boolean data;
    public boolean downloadSubtree;
    public boolean downloads;
    // Left out of the category scans (the builders give such items level 40 and no package lookup).
    public boolean excluded;
    // Flags the category builders read (app.file.*): hidden or unmounted entries, the storage root,
    // temp/no-media folders, and the subtrees the planner gives a level.
    public boolean hidden;
    public boolean mounted;
    public boolean root;
    public boolean temp;
    public boolean hasNoMedia;
    public boolean leveled;
    public boolean cacheSubtree;
    public boolean dataSubtree;
    public boolean mediaSubtree;
    public boolean forceScan;
    public boolean inCamera;
    public boolean inScreenshots;
    public boolean messaging;
    public boolean obb;
    public boolean obbSubtree;
    public String path;
    public boolean pictures;
    public boolean queued;
    public boolean restricted;
    public boolean screenshots;
    public Uri uri;
    public boolean ucDownloads;
    public DocumentFileWrapper volume;
}
