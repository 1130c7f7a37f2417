package app.cache.model;

import java.util.List;

import app.cache5.FileItem;

/**
 * Holds one FileItem list per record field. Nothing here creates the lists, so each starts null.
 */
public class ScanAccumulator {
    public List<FileItem> pathIds;
    public List<FileItem> pathTypes;
    public List<FileItem> cleanTypes;
    public List<FileItem> cleanLevels;
    public List<FileItem> cleanAdvs;
    public List<FileItem> cleanPros;
    public List<FileItem> pkgIds;
    public List<FileItem> dirs;
    public List<FileItem> createTimes;
    public List<FileItem> descIds;
    public List<FileItem> detials;
    public List<FileItem> extraItems;
}
