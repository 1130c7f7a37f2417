/*
 * Wraps a ViewBinding in a RecyclerView holder, using the binding's root view as the item view and
 * keeping the binding so adapters can reach its views when binding rows.
 */
package app.ui.list.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

import app.sdk.core.common.StringDecoder;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

    public BindingViewHolder(V binding) {

        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        this.binding = binding;

    }

    public final V getBinding() {
        return binding;
    }

    public V binding;
}
