/*
 * Generic RecyclerView holder that keeps a view binding, so binding code reaches the row's views
 * through it, with the binding's root as the item view.
 */
package app.ui.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

    public V binding;

    public BindingViewHolder(@NonNull V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final V getBinding() {
        return binding;
    }
}
