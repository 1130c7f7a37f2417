/*
 * Adapts the multitype item binder so each holder knows its item and gets a creation callback.
 * Holders come from the abstract createHolder, onHolderCreated runs on the main thread, and a bind
 * with payloads stores the item in the holder before handing off to the library's bind.
 */
package app.list.binding;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder2<T>>
        extends com.drakeet.multitype.ItemViewBinder<T, VH> {
    public void bind(
            VH holder,
            T item,
            List<?> payloads
    ) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(payloads, StringDecoder.decode(""));
        // Set first so the holder's getItem already returns this item while binding code runs.
        holder.setItem(item);
        // Calls super, not this, so control does not loop back into the overriding three-argument
        // method below.
        super.onBindViewHolder(holder, item, (List) payloads);
    }

    public abstract VH createHolder(LayoutInflater inflater, ViewGroup parent);

    /**
     * Does nothing beyond the null check by default; subclasses override it for one-time holder
     * setup.
     */
    public void onHolderCreated(VH holder)
    {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
    }

    // Untyped entry point; forwards to the typed bind
    @Override
    public void onBindViewHolder(VH holder, T item, List<? extends Object> payloads) {
        this.bind(holder, item, payloads);
    }

    // The library's two-argument bind, which the subclasses implement as bind(holder, item).
    @Override
    public void onBindViewHolder(VH holder, T item) {
        this.bind(holder, item);
    }

    public abstract void bind(VH holder, T item);


    /**
     * Static target for the posted lambda, so the creation callback can run later on the main
     * looper.
     */
    public static final void postHolder(BaseRecyclerAdapter adapter, BaseViewHolder2 holder) {
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        adapter.onHolderCreated(holder);
    }

    @Override
    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        VH holder = this.createHolder(inflater, parent);
        // The creation callback always runs on the main thread
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            this.onHolderCreated(holder);
        } else {
            (new Handler(Looper.getMainLooper())).post(() -> postHolder(this, holder));
        }

        return holder;
    }
}
