/*
 * Regroups the children of one big-file scan entry into two new parent ScanItems: files whose
 * display name contains the camera directory, and all other files. group finds the first CleanItem
 * whose limit is 1006 and sorts each of its ScanItem children into one of the two buckets with a
 * case-insensitive path test. Each child's size and count are added to its bucket, and the
 * children are then replaced by the non-empty buckets. The shared INSTANCE holds no state.
 */
package app.bigfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import kotlin.text.StringsKt;

public final class BigFileRules {
      public static final class BigFileGrouper {
      // Splits the big-file group's children into camera-album files and other files
      public final void group(ArrayList<CleanItem> items) {
          if(items == null ) {
              return;
          }
          // Only the first matching item is regrouped; later items with the same limit are left as
          // they are.
          CleanItem bigFileItem = null;
          Iterator itemIterator = items.iterator();
          while(itemIterator.hasNext()) {
              CleanItem item = (CleanItem)itemIterator.next();
              if (item.getLimit() == 1006) {
                  bigFileItem = item;
                  break;
              }
          }
          if(bigFileItem == null) {
              return;
          }

          // Without children there is nothing to split, so the list is left untouched rather than
          // replaced by empty buckets.
          if (bigFileItem.getChildren() == null || bigFileItem.getChildren().isEmpty()) {
               return;
          }

          // Both buckets start with zero size, zero count and an empty child list, and the sums
          // below build up on them.
          ScanItem albumScanItem = new ScanItem();
          albumScanItem.setNameA("str_res_alis_bigfile_album");
          albumScanItem.setKeyA("str_res_alis_bigfile_album");
          albumScanItem.setDescA("str_res_alis_bigfile_album");
          albumScanItem.setSummary("str_res_alis_bigfile_from_album");
          albumScanItem.setIdBase(10061);
          albumScanItem.setCategoryId(105);
          ArrayList<ScanItem> albumScanItemChildren = new ArrayList<ScanItem>();
          albumScanItem.setChildren(albumScanItemChildren);

          ScanItem otherScanItem = new ScanItem();
          otherScanItem.setNameA("str_res_alis_bigfile_other");
          otherScanItem.setKeyA("str_res_alis_bigfile_other");
          otherScanItem.setIdBase(10062);
          otherScanItem.setCategoryId(105);
          ArrayList<ScanItem> otherScanItemChildren = new ArrayList<ScanItem>();
          otherScanItem.setChildren(otherScanItemChildren);
          if (bigFileItem.getChildren() != null) {
              Iterator iterator = bigFileItem.getChildren().iterator();
              while(iterator.hasNext()) {
                  ScanItem scanItem = (ScanItem)iterator.next();
                  // The display name serves as the path; a null name cannot match and sends the
                  // child to the other bucket.
                  String path = scanItem.getDisplayName();
                  String lowerPath ;
                  if(path == null) {
                      lowerPath = null;
                  } else {
                      lowerPath = path.toLowerCase(Locale.ROOT);
                  }

                  boolean isInCameraDirectory = false;
                  if(lowerPath != null) {
                      // Lowercasing both sides makes the test case-insensitive, so a path
                      // containing /dcim/CAMERA also counts as the album.
                      String cameraDir = "/DCIM/Camera".toLowerCase(Locale.ROOT);
                      if(StringsKt.contains(lowerPath, cameraDir, false)) {
                          isInCameraDirectory = true;
                      }
                  }

                  // Every regrouped child is marked selected, whichever bucket it lands in.
                  scanItem.setSelected(true);
                  ArrayList<ScanItem> children;
                  if (isInCameraDirectory) {
                      // Example: two camera children with sizes 5 and 3 give the album bucket a
                      // total size of 8, and its count becomes the sum of their counts.
                      albumScanItem.setTotalSize(albumScanItem.getTotalSize()+scanItem.getTotalSize());
                      albumScanItem.setCountA(albumScanItem.getCountA()+scanItem.getCountA());
                      children = albumScanItem.getChildren();
                      if(children != null) {
                        children.add(scanItem);
                      }
                  } else {
                      otherScanItem.setTotalSize(otherScanItem.getTotalSize()+scanItem.getTotalSize());
                      otherScanItem.setCountA(otherScanItem.getCountA()+scanItem.getCountA());
                      children = otherScanItem.getChildren();
                      if(children != null) {
                          children.add(scanItem);
                      }
                  }
              }
              ArrayList<ScanItem> bigFileChildren = bigFileItem.getChildren();
              if(bigFileChildren != null) {
                  // The list is cleared only after the loop because the iterator walks this same
                  // list; from here on the buckets hold the children.
                  bigFileChildren.clear();
              }
              // A bucket is attached only when its total is positive, so children whose sizes are
              // all zero are dropped from the tree; the album bucket comes before the other
              // bucket.
              if(albumScanItem.getTotalSize() > 0L) {
                  bigFileChildren = bigFileItem.getChildren();
                  if(bigFileChildren != null) {
                      bigFileChildren.add(albumScanItem);
                  }
              }
              if(otherScanItem.getTotalSize() > 0L) {
                  bigFileChildren = bigFileItem.getChildren();
                  if(bigFileChildren != null) {
                      bigFileChildren.add(otherScanItem);
                  }
              }
          }
      }
   }

   /**
    * Single shared grouper; it has no fields, so calls share no state.
    */
   public static final BigFileGrouper INSTANCE = new BigFileGrouper();

}
