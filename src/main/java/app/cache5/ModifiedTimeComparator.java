/*
 * Sorts ScanItems by getSizeB, largest first; a null on either side compares as equal.
 */
package app.cache5;

import app.clean.junk.ScanItem;
import java.util.Comparator;
import org.jetbrains.annotations.Nullable;

public final class ModifiedTimeComparator implements Comparator {

    public ModifiedTimeComparator() {
    }

    @Override
    public int compare(@Nullable Object a, @Nullable Object b) {
        ScanItem scanItemA = (ScanItem) a;
        ScanItem scanItemB = (ScanItem) b;
        if (scanItemA == null || scanItemB == null) return 0;

        long timeA = scanItemA.getSizeB();
        long timeB = scanItemB.getSizeB();

       // For example, 5 against 3 returns -1, so the item with 5 comes first.
       return timeA > timeB ? -1 : (timeA < timeB ? 1 : 0);
    }
}
