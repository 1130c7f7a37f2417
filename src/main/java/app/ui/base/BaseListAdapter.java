/*
 * Base for RecyclerView adapters that keep their rows in an owned list. The list's size gives the
 * count. setItems replaces the list and triggers a full rebind. Subclasses supply holder creation
 * and row binding through the two abstract hooks that the RecyclerView callbacks forward to.
 */
package app.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.common.StringDecoder;

public abstract class BaseListAdapter<T, VH extends BindingViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {

    public final ArrayList<T> items;
    public LayoutInflater inflater;
    public final Context context;

    public BaseListAdapter(@NonNull Context context) {
        this.context = context;
        items = new ArrayList<>();
        // The inflater comes from the application context's system service and is cast to
        // LayoutInflater.
        inflater = (LayoutInflater) this.context.getApplicationContext().getSystemService(StringDecoder.decode(""));
    }

    @NonNull
    public final LayoutInflater getInflater() {
        return this.inflater;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(@NonNull List<? extends T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Positions outside the list, such as -1 or size(), give null instead of throwing.
     */
    public final T getItem(int position) {
        if (position >= 0 && position < this.items.size()) {
            return this.items.get(position);
        }
        return null;
    }

    public final List<T> getItems() {
        // This is the live internal list; edits made through it are not announced to RecyclerView.
        return this.items;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    // Subclasses build the holder for a row here.
    public abstract @NonNull VH createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItemViewHolder(holder, position);
    }

    // Subclasses fill the row at the given position here.
    public abstract void bindItemViewHolder(@NonNull VH holder, int position);

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
