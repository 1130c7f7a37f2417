/*
 * Binds list items of type T to one layout resource: the holder factory inflates that layout into
 * the parent and wraps it in a plain BaseViewHolder2, so subclasses only write the item binding.
 */
package app.list.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

public abstract class ActionType<T> extends BaseRecyclerAdapter<T, BaseViewHolder2<T>> {

    public ActionType(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public final int layoutRes;

    @Override
    public BaseViewHolder2<T> createHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        // Passing false applies the parent's layout params but leaves attaching the row view to
        // RecyclerView.
        View view = inflater.inflate(this.layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return new BaseViewHolder2<>(view);
    }
}
