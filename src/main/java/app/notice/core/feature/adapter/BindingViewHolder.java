/*
 * Wraps a view binding in a RecyclerView view holder, using the binding's root view as the row's
 * item view and keeping the binding so adapters can reach its child views.
 */
package app.notice.core.feature.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public V binding;

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        this.binding = binding;
    }

    public final V getBinding() {
        return this.binding;
    }
}
