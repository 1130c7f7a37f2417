package app.notice.core.feature.adapter;

import androidx.recyclerview.widget.RecyclerView;

import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2;

import app.sdk.core.common.StringDecoder;

import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u9b0u9bf.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;

public final class BindingViewHolder<V extends u9a1u9c1u9beu9a6u995u9b0u9beu9a1> extends RecyclerView.ViewHolder {
    public V binding;

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        u9b0u9a6_2.উ্রতসষপষ(binding, StringDecoder.decode(""));
        this.binding = binding;
    }

    public final V getBinding() {
        return this.binding;
    }
}
