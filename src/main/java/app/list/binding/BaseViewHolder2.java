/*
 * Row holder that keeps its bound item and caches child views by id, so repeated lookups skip
 * findViewById after the first hit.
 */
package app.list.binding;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

public class BaseViewHolder2<T> extends RecyclerView.ViewHolder {
    public T item;
    /**
     * Built on the first getViewCache call through SparseArrayFactory, so each holder gets its own
     * map.
     */
    public final Lazy viewCache;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        this.viewCache = LazyKt.lazy(SparseArrayFactory.INSTANCE);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(""));
    }

    public Context getContext() {
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        return context;
    }

    public void setItem(T item) {
        this.item = item;
    }

    /**
     * Here T is the view type, shadowing the item type; checkNotNull throws if no view has this
     * id.
     */
    public final <T extends View> T findView(int id) {
        View view = this.findViewCached(id);
        Intrinsics.checkNotNull(view);
        return (T) view;
    }

    public T getItem() {
        return this.item;
    }


    public final android.util.SparseArray<View> getViewCache() {
        return (android.util.SparseArray)this.viewCache.getValue();
    }

    public final <T extends View> T findViewCached(int id) {
        View view = (View)this.getViewCache().get(id);
        if (view == null) {
            view = this.itemView.findViewById(id);
            // Only found views are stored, so a missing id is searched again on every call.
            if (view != null) {
                ((android.util.SparseArray)this.getViewCache()).put(id, view);
            }
        }

        return (T) view;
    }
}
