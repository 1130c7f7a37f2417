/*
 * Gives RecyclerView adapters a shared item list, a layout inflater and a click-listener slot,
 * while subclasses supply view creation and binding through onCreateItem and onBindItem. The
 * framework callbacks check their argument and forward to those abstract methods. The
 * list-changing methods edit items and then send the matching change notice, so the RecyclerView
 * redraws the affected rows.
 */
package app.notice.core.feature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

import androidx.viewbinding.ViewBinding;

public abstract class BaseAdapter<T, VH extends BindingViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {
    /**
     * This class only stores and returns this listener; it never calls it.
     */
    public OnItemClickListener listener;
    public final Context context;
    public LayoutInflater inflater;
    /**
     * Owned by the adapter, and getItemCount reads its size, so every change to it must be
     * followed by a notify call.
     */
    public final ArrayList<T> items = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    public abstract VH onCreateItem(ViewGroup viewGroup, int viewType);

    public abstract void onBindItem(VH holder, int position);

    public BaseAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        // Taken from the application context rather than the passed context; a null service raises
        // NullPointerException before the cast.
        Object systemService = this.context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.inflater = (LayoutInflater) systemService;
    }

    /**
     * Returns the live list, not a copy, so edits made through it skip the notify calls.
     */
    public final List<T> getItems() {
        return this.items;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void replaceItems(List<? extends T> newItems) {
        // Rejects a null list, unlike setItems, which treats null as empty.
        Intrinsics.checkNotNullParameter(newItems, StringDecoder.decode(""));
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void setItems(List<? extends T> newItems) {
        this.items.clear();
        // A null list leaves the adapter empty, and the notify below still runs.
        if (newItems != null) {
            this.items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        // Indexes out of range are ignored, with no notify sent.
        if (index >= 0 && index < this.items.size()) {
            this.items.remove(index);
            notifyItemRemoved(index);
            // Rebinds every row after the removed one so their stored positions stay current; with
            // five items, removing index 1 leaves four and refreshes from position 1 with count 3.
            notifyItemRangeChanged(index, getItemCount() - index);
        }
    }

    public final T getItemAt(int position) {
        // Returns null for any position outside 0 to size minus one instead of throwing.
        if (position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        onBindItem(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        return onCreateItem(parent, viewType);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return this.listener;
    }

    public final LayoutInflater getInflater() {
        return this.inflater;
    }

    public final Context getContext() {
        return this.context;
    }
}
