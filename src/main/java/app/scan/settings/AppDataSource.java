/*
 * Supplies clean items as a list, plus a total size value.
 */
package app.scan.settings;

import java.util.ArrayList;

import app.clean.junk.CleanItem;

public interface AppDataSource {
    ArrayList<CleanItem> getData();
    long getTotalSize();
}
