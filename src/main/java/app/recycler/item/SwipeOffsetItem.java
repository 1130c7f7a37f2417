package app.recycler.item;

/**
 * An item of an ItemListAdapter list that can be swiped; the value is the ItemTouchHelper
 * direction flags the swipe may take (SwipeTouchCallback passes it as the swipe flags).
 */
public interface SwipeOffsetItem {
    int getRightOffset();
}
