package app.base.main.ui.list.item;

import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2;

import app.power.RunningApp;
import app.sdk.core.common.StringDecoder;
import app.base.main.ui.DimenIds;
import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.recycler.adapter.LayoutResAdapter;
import app.recycler.adapter.ItemViewHolder;
import u9a1u9bf.u9b8u9a1u987.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9b0u9beu9b8;

public abstract class CacheStore extends LayoutResAdapter<RunningApp> {
    public final int position;

    public abstract void onTap();

    public CacheStore(int i) {
        super(LayoutIds.itemLayout);
        this.position = i;
    }

    @Override
    public void bind(ItemViewHolder<RunningApp> holder, RunningApp item) {
        u9b0u9a6_2.উ্রতসষপষ(holder, StringDecoder.decode(""));
        u9b0u9a6_2.উ্রতসষপষ(item, StringDecoder.decode(""));
        RoundedImageView imageView = (RoundedImageView) holder.findView(ResourceIds.iconView);
        if (item.iconFor(holder.getContext()) != null) {
            u9b0u9beu9b8.তরর্্ন্(holder.getContext()).ইরিইপ্িসই(item.iconFor(holder.getContext())).ষন্(DimenIds.defaultIcon).ষত(DimenIds.defaultIcon).ডদরি(imageView);
        }
        // the action button only shows on the row whose one-based position matches
        holder.findView(ResourceIds.actionView).setVisibility(holder.getLayoutPosition() + 1 == this.position ? 0 : 8);
        ((ImageView) holder.findView(ResourceIds.actionView)).setOnClickListener(view -> {onItemClick(CacheStore.this, view);});
    }

    public static final void onItemClick(CacheStore cacheStore, View view) {
        u9b0u9a6_2.উ্রতসষপষ(cacheStore, StringDecoder.decode(""));
        cacheStore.onTap();
    }

}
