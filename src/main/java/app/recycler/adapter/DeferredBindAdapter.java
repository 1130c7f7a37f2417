package app.recycler.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binder.core.base.ApkUtils;

public abstract class DeferredBindAdapter<T, VH extends ItemViewHolder<T>>
        extends ApkUtils

 {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List payloads) {
        onBindViewHolder((VH) (ItemViewHolder) holder, (T) item, payloads);
    }

    // Hook run on the main thread once a holder has been created.
    public void onHolderCreated(VH viewHolder) {
    }

    @Override
    public VH createHolder(LayoutInflater inflater, ViewGroup parent) {
        VH holder = inflateViewHolder(inflater, parent);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onHolderCreated(holder);
            } else {
            new Handler(Looper.getMainLooper()).post(() -> onHolderCreated(holder));
        }

        return holder;
    }



    public abstract VH inflateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public void onBindViewHolder(VH viewHolder, T item, List<? extends Object> payloads) {
        viewHolder.setItem(item);
        super.onBindViewHolder(viewHolder, item, (List) payloads);
    }
}
