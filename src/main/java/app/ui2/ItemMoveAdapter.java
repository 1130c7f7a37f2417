/*
 * Contract for reacting to an item move, given the list, its adapter, the item and its index.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ItemListAdapter;
import app.recycler.ItemListAdapter.ActionItem;

public interface ItemMoveAdapter {

    void onItemMove(RecyclerView recyclerView, ItemListAdapter fromAdapter, ActionItem fromItem , int fromItemIndex);
}
