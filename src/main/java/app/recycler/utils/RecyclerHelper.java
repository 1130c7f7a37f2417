package app.recycler.utils;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ItemListAdapter;

public final class RecyclerHelper {

    private RecyclerHelper() {
    }

    /** The recycler's adapter when it is an ItemListAdapter, whose items can be moved; else null. */
    public static ItemListAdapter findMoveAdapter(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter instanceof ItemListAdapter ? (ItemListAdapter) adapter : null;
    }
}
