package app.cache.sparse;

import android.util.SparseIntArray;

/** An int-to-int map kept sorted by key (put, indexOfKey, valueAt), as the index maps use it. */
public class IntLevel extends SparseIntArray {
}
