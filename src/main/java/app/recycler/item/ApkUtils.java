package app.recycler.item;

/**
 * An item of an ItemListAdapter list that can be dragged; the value is the ItemTouchHelper
 * direction flags the drag may take (SwipeTouchCallback passes it as the drag flags).
 */
public interface ApkUtils {
    int getLeftOffset();
}
