/*
 * Holds one RecyclerView row's item and finds child views by id. Each found view is kept in a
 * SparseArray keyed by id, so later lookups skip findViewById.
 */
package app.recycler.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    public T item;
    public final Lazy<SparseArray<View>> viewCache;

    public ItemViewHolder(View view) {
        super(view);
        // The cache is built on first use, so holders that never look up a view never create it.
        this.viewCache = LazyKt.lazy(() -> new SparseArray<View>());
    }

    public void setItem(T t) {
        this.item = t;
    }

    public Context getContext() {
        Context context = this.itemView.getContext();
        return context;
    }

    /**
     * Unlike findCachedView, this throws when no view has the id instead of returning null.
     */
    public final <T extends View> T findView(int i) {
        View view = findCachedView(i);
        Intrinsics.checkNotNull(view);
        return (T) view;
    }

    public T getItem() {
        return this.item;
    }

    public final SparseArray<View> getViewCache() {
        return (SparseArray) this.viewCache.getValue();
    }

    /** Looks up a view by id, caching the result once found. */
    public final <T extends View> T findCachedView(int i) {
        T t = (T) getViewCache().get(i);
        // A miss is not cached, so an absent id is searched again on every call.
        if (t == null && (t = (T) this.itemView.findViewById(i)) != null) {
            getViewCache().put(i, t);
        }
        return t;
    }
}
