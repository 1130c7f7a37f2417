package lib.collections;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Collection helpers: sorts a list in place by a comparator.
 */
public final class AppScopes {
    private AppScopes() {
    }

    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        Collections.sort(list, comparator);
    }
}
