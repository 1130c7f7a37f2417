package app.cache.sparse;

import android.util.SparseBooleanArray;

/** A set of int keys with a flag each, as the index maps use it to mark keys. */
public class SparseBooleanArray2 extends SparseBooleanArray {

    public void set(int key, boolean value) {
        put(key, value);
    }

    public boolean containsKey(int key) {
        return indexOfKey(key) >= 0;
    }
}
