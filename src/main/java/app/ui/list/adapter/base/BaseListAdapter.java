package app.ui.list.adapter.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2;
import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u9b0u9bf.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;

import app.sdk.core.common.StringDecoder;

public abstract class BaseListAdapter<T, VH extends BindingViewHolder<u9a1u9c1u9beu9a6u995u9b0u9beu9a1>> extends RecyclerView.Adapter<VH> {

    public BaseListAdapter(Context context) {

        u9b0u9a6_2.উ্রতসষপষ(context, StringDecoder.decode(""));
        this.context = context;
        items = new ArrayList<>();
        String simpleName = getClass().getSimpleName();
        u9b0u9a6_2.সডই(simpleName, StringDecoder.decode(""));
        Object systemService = this.context.getApplicationContext().getSystemService(
                StringDecoder.decode(""));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            inflater = (LayoutInflater) systemService;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<? extends T> list) {

        u9b0u9a6_2.উ্রতসষপষ(list, StringDecoder.decode(""));
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final T getItem(int i) {

        return i >= 0 && i < items.size() ? items.get(i) : null;
    }

    public final List<T> getItems() {

        return items;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        u9b0u9a6_2.উ্রতসষপষ(parent, StringDecoder.decode(""));
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        u9b0u9a6_2.উ্রতসষপষ(holder, StringDecoder.decode(""));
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
