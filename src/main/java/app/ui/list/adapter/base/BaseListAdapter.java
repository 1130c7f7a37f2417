/*
 * Provides a RecyclerView adapter base that keeps its rows in an internal ArrayList and leaves
 * holder creation and binding to subclasses. The constructor stores the context, creates the empty
 * list and casts a system service from the application context to the LayoutInflater that
 * subclasses reach through getInflater when building holders. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which null-check their argument and forward to
 * createHolder and bindHolder, while getItemCount reports the list size.
 */
package app.ui.list.adapter.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

import app.sdk.core.common.StringDecoder;

public abstract class BaseListAdapter<T, VH extends BindingViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {

    public BaseListAdapter(Context context) {

        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        items = new ArrayList<>();
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringDecoder.decode(""));
        Object systemService = this.context.getApplicationContext().getSystemService(
                StringDecoder.decode(""));
        // A null service result stops construction with a NullPointerException instead of leaving
        // the inflater unset.
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            inflater = (LayoutInflater) systemService;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<? extends T> list) {

        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        // The list is replaced wholesale and every row refreshed, so no per-item change animations
        // run.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final T getItem(int i) {

        // Out-of-range positions, such as -1 or a position equal to the size, yield null instead
        // of throwing.
        return i >= 0 && i < items.size() ? items.get(i) : null;
    }

    public final List<T> getItems() {

        // Returns the backing list itself, so edits made through it are not followed by any
        // adapter notification.
        return items;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        bindHolder(holder, position);
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }

    public abstract VH createHolder(ViewGroup parent, int viewType);

    public abstract void bindHolder(VH holder, int position);

    public final Context context;

    public final ArrayList<T> items;

    public LayoutInflater inflater;
}
