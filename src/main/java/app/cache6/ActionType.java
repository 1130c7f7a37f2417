/*
 * Collects blank images among the given items and groups them by folder path. It keeps the items
 * whose display name passes the inherited path match and tests each with ImageUtils.isBlankImage.
 * Blank files go into one child group per path, and each child and the top group add up the file
 * sizes. The group returns null when ScanEngine has no context.
 */
package app.cache6;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import app.fileinfo.ImageUtils;
import app.cache5.FileItem;
import app.clean.ScanEngine;
import kotlin.jvm.internal.Intrinsics;

public final class ActionType
  extends CacheItemBase
{
  @Override
  public void cancel()
  {
    this.cancelled = true;
  }
  
  @Override
  public FileItem group(ArrayList<FileItem> cacheItems)
  {
    Intrinsics.checkNotNullParameter(cacheItems, "cacheItems");
    // Clearing the flag on entry lets the instance run again after an earlier cancel.
    this.cancelled = false;
    if (ScanEngine.getContext() == null) {
      return null;
    }
    ArrayList<FileItem> cacheFiles = new ArrayList<>();
    Iterator<FileItem> localIterator = cacheItems.iterator();
    while (localIterator.hasNext())
    {
      FileItem localObject = localIterator.next();
      if (super.matchesPath(localObject.displayName)) {
        cacheFiles.add(localObject);
      }
    }
    FileItem group = new FileItem();
    group.visible = false;
    group.marked = false;
    group.size = 0L;
    group.label = "str_res_alis_dim_image";
    group.level = 49;
    group.locked = false;
    group.children = new ArrayList<>();
    // one child group per path, holding the blank images found there
    TreeMap<String, FileItem> groups = new TreeMap<>();
    try
    {
      for (FileItem cacheFile : cacheFiles)
      {
        boolean blank;
        try
        {
          // Once cancelled, the check is skipped and every remaining file counts as not blank, so
          // the loop finishes without adding more.
          blank = !this.cancelled && ImageUtils.isBlankImage(cacheFile.displayName);
        }
        catch (Throwable fileThrowable)
        {
          // A file that cannot be read is treated as not blank, and the loop moves on.
          blank = false;
        }
        if (!blank) {
          continue;
        }
        FileItem child = groups.get(cacheFile.path);
        if (child == null)
        {
          child = new FileItem();
          child.visible = false;
          child.marked = false;
          child.size = 0L;
          child.label = cacheFile.path;
          child.level = 49;
          child.locked = false;
          child.children = new ArrayList<>();
          groups.put(cacheFile.path, child);
        }
        // Two blank files of 100 and 50 bytes in one path give that child 150 and add 150 to the
        // group.
        child.size += cacheFile.size;
        ArrayList<FileItem> children = child.children;
        if (children != null) {
          children.add(cacheFile);
        }
        group.size += cacheFile.size;
      }
    }
    catch (Throwable localThrowable) {}
    if (group.children != null) {
      // TreeMap values come in ascending path order, so children are sorted by path.
      group.children.addAll(groups.values());
    }
    return group;
  }
}
