package app.notice.core.feature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2;

import app.sdk.core.common.StringDecoder;

import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u9b0u9bf.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;

public abstract class BaseAdapter<T, VH extends BindingViewHolder<u9a1u9c1u9beu9a6u995u9b0u9beu9a1>> extends RecyclerView.Adapter<VH> {
    public OnItemClickListener listener;
    public final Context context;
    public LayoutInflater inflater;
    public final ArrayList<T> items = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    public abstract VH onCreateItem(ViewGroup viewGroup, int viewType);

    public abstract void onBindItem(VH holder, int position);

    public BaseAdapter(Context context) {
        u9b0u9a6_2.উ্রতসষপষ(context, StringDecoder.decode(""));
        this.context = context;
        Object systemService = this.context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.inflater = (LayoutInflater) systemService;
    }

    public final List<T> getItems() {
        return this.items;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void replaceItems(List<? extends T> newItems) {
        u9b0u9a6_2.উ্রতসষপষ(newItems, StringDecoder.decode(""));
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void setItems(List<? extends T> newItems) {
        this.items.clear();
        if (newItems != null) {
            this.items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        if (index >= 0 && index < this.items.size()) {
            this.items.remove(index);
            সডপ(index);
            ইিুদষ্ডইদ(index, getItemCount() - index);
        }
    }

    public final T getItemAt(int position) {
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
        u9b0u9a6_2.উ্রতসষপষ(holder, StringDecoder.decode(""));
        onBindItem(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        u9b0u9a6_2.উ্রতসষপষ(parent, StringDecoder.decode(""));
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
