/*
 * Binds each RunningApp into a row of the item layout, loading the app's icon into a rounded image
 * view through Glide, with a default drawable as the placeholder and on error. The row's action
 * view is shown only on the row that matches the position given at construction. Tapping that view
 * reaches the subclass through onTap.
 */
package app.base.main.ui.list.item;

import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.internal.Intrinsics;

import app.power.RunningApp;
import app.sdk.core.common.StringDecoder;
import app.base.main.ui.DimenIds;
import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.recycler.adapter.LayoutResAdapter;
import app.recycler.adapter.ItemViewHolder;
import com.bumptech.glide.Glide;

public abstract class CacheStore extends LayoutResAdapter<RunningApp> {
    /**
     * This is the one-based row index whose action view is visible; for example, 3 shows it only
     * on the holder at layout position 2.
     */
    public final int position;

    public abstract void onTap();

    public CacheStore(int i) {
        super(LayoutIds.itemLayout);
        this.position = i;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<RunningApp> holder, RunningApp item) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        RoundedImageView imageView = (RoundedImageView) holder.findView(ResourceIds.iconView);
        // When loadIcon returns null, no Glide request is made, so the image view keeps whatever
        // it showed before.
        if (item.loadIcon(holder.getContext()) != null) {
            Glide.with(holder.getContext()).load(item.loadIcon(holder.getContext())).placeholder(DimenIds.defaultIcon).error(DimenIds.defaultIcon).into(imageView);
        }
        // the action button only shows on the row whose one-based position matches
        holder.findView(ResourceIds.actionView).setVisibility(holder.getLayoutPosition() + 1 == this.position ? 0 : 8);
        ((ImageView) holder.findView(ResourceIds.actionView)).setOnClickListener(view -> {onItemClick(CacheStore.this, view);});
    }

    /**
     * Routes the action view's click to onTap; the clicked view itself is not used.
     */
    public static final void onItemClick(CacheStore cacheStore, View view) {
        Intrinsics.checkNotNullParameter(cacheStore, StringDecoder.decode(""));
        cacheStore.onTap();
    }

}
