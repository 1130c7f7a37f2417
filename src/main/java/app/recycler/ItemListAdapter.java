package app.recycler;

import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter whose rows are a number of header rows followed by the items of a backing list.
 * Rows that show an item use {@link ActionItem} holders, which carry the item they show; the swipe
 * and drag support of app.ui2 reorders and removes items through this class.
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Object> items;
    // Header rows that a swipe marked open.
    public final SparseBooleanArray openItems = new SparseBooleanArray();

    public ItemListAdapter(List<Object> items) {
        this.items = items;
    }

    public List<Object> getItems() {
        return items;
    }

    /** Rows above the first item; none unless a subclass shows headers. */
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + items.size();
    }

    /** Called after the backing list was reordered; the positions count the header rows. */
    public void moveItem(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setItemOpen(int position, boolean open) {
        openItems.put(position, open);
        notifyItemChanged(position);
    }

    /** Holder of a row that shows one item of the list. */
    public static class ActionItem extends RecyclerView.ViewHolder {
        public Object data;

        public ActionItem(View itemView) {
            super(itemView);
        }

        public Object getData() {
            return data;
        }
    }
}
