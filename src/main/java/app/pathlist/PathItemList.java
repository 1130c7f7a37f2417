package app.pathlist;

import java.util.ArrayList;
import java.util.List;

import app.fileinfo.ImageItem;

/**
 * Holds a list of image items.
 */
public class PathItemList {

    //=== Fields ===
    public List<ImageItem> items = new ArrayList<ImageItem>();
}
