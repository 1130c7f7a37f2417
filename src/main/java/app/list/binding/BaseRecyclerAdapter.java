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
        extends u9b8u9a1u9aa.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9a1u9b7u9cdu9aau9a6 {
    public void bind(
            VH holder,
            T item,
            List<?> payloads
    ) {
        Intrinsics.উ্রতসষপষ(holder, StringDecoder.decode(""));
        Intrinsics.উ্রতসষপষ(payloads, StringDecoder.decode(""));
        holder.setItem(item);
        super.ডষ্পদ(holder, item, (List) payloads);
    }

    public abstract VH createHolder(LayoutInflater inflater, ViewGroup parent);

    public void onHolderCreated(VH holder)
    {
        Intrinsics.উ্রতসষপষ(holder, StringDecoder.decode(""));
    }

    // Untyped entry point; forwards to the typed bind
    @Override
    public void ডষ্পদ(RecyclerView.ViewHolder holder, Object item, List payloads) {
        this.bind((VH) (BaseViewHolder2) holder, (T) item, payloads);
    }


    public static final void postHolder(BaseRecyclerAdapter adapter, BaseViewHolder2 holder) {
        Intrinsics.উ্রতসষপষ(adapter, StringDecoder.decode(""));
        Intrinsics.উ্রতসষপষ(holder, StringDecoder.decode(""));
        adapter.onHolderCreated(holder);
    }

    @Override
    public VH রই(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.উ্রতসষপষ(inflater, StringDecoder.decode(""));
        Intrinsics.উ্রতসষপষ(parent, StringDecoder.decode(""));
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
