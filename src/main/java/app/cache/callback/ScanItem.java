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
