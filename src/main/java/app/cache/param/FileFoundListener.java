/*
 * Extends CleanCallback with one method that delivers a batch of found clean items, tagged with
 * their scanner and a finished flag.
 */
package app.cache.param;

import java.util.ArrayList;

import app.clean.junk.CleanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanType;

public interface FileFoundListener extends CleanCallback {
    void onFilesFound(ScanType scanner, ArrayList<CleanItem> arrayList, boolean finished);
}
