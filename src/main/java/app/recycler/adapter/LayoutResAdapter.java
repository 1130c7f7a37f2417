/*
 * Inflates one fixed layout resource into a plain ItemViewHolder for every holder this binder
 * creates.
 */
package app.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutResAdapter<T> extends DeferredBindAdapter<T, ItemViewHolder<T>> {

    public final int layoutResId;

    public LayoutResAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override public ItemViewHolder<T> inflateViewHolder(LayoutInflater inflater, ViewGroup parent) {

        // The parent supplies the layout params, but attachToRoot is false because RecyclerView
        // attaches item views itself.
        View localView = inflater.inflate(layoutResId, parent, false);

        return new ItemViewHolder<>(localView);
    }

}
