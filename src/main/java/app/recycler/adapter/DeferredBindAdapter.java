/*
 * Builds holders through the subclass's inflateViewHolder and runs the onHolderCreated hook on the
 * main thread. Each bound item is stored in its holder before the superclass binding runs.
 */
package app.recycler.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.drakeet.multitype.ItemViewBinder;

public abstract class DeferredBindAdapter<T, VH extends ItemViewHolder<T>>
        extends ItemViewBinder<T, VH> {

    // Hook run on the main thread once a holder has been created.
    public void onHolderCreated(VH viewHolder) {
    }

    @Override
    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        VH holder = inflateViewHolder(inflater, parent);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onHolderCreated(holder);
            } else {
            // Off the main thread the hook is only posted, so the caller can receive and use the
            // holder before onHolderCreated runs.
            new Handler(Looper.getMainLooper()).post(() -> onHolderCreated(holder));
        }

        return holder;
    }



    public abstract VH inflateViewHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void onBindViewHolder(VH viewHolder, T item, List<? extends Object> payloads) {
        // The holder carries the item by the time the superclass binding runs.
        viewHolder.setItem(item);
        super.onBindViewHolder(viewHolder, item, payloads);
    }
}
