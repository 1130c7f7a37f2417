/*
 * Plain holder of FileItem lists, one per category. No list is created here, so each field stays
 * null until a caller assigns it.
 */
package app.cache.model;

import java.util.List;

import app.cache5.FileItem;

public class ScanAccumulator {
    public List<FileItem> items;
    public List<FileItem> files;
    public List<FileItem> dirs;
    public List<FileItem> thumbs;
    public List<FileItem> logs;
    public List<FileItem> temps;
    public List<FileItem> caches;
    public List<FileItem> emptyDirs;
    public List<FileItem> trash;
    public List<FileItem> obsolete;
    public List<FileItem> ads;
    public List<FileItem> bigFiles;
}
