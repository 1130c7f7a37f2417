/*
 * Binds ListEntry items into rows of the entry layout, filling the title and subtitle from the
 * entry's label and level21 text. For type 12 and type 13 entries, it shows exactly one of the two
 * buttons, chosen by a device state that BundleSender reads at bind time. Click listeners are
 * attached once per holder in onHolderCreated and look up the bound item only when clicked, so
 * they stay correct as the holder is recycled. Both buttons end in the subclass's onEntryClick.
 */
package app.base.main.ui.list.item;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.recycler.adapter.LayoutResAdapter;
import app.recycler.adapter.ItemViewHolder;
import app.ui.list.model.ListEntry;
import app.ui.util.BundleSender;

public abstract class ListEntryBinder extends LayoutResAdapter<ListEntry> {
    public abstract void onEntryClick(ListEntry entry);

    public ListEntryBinder() {
        super(LayoutIds.entryLayout);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<ListEntry> holder, ListEntry item) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        TextView textView = (TextView) holder.findView(ResourceIds.titleView);
        TextView textView2 = (TextView) holder.findView(ResourceIds.subtitleView);
        TextView textView3 = (TextView) holder.findView(ResourceIds.primaryButton);
        TextView textView4 = (TextView) holder.findView(ResourceIds.secondaryButton);
        textView.setText(item.getLabel());
        textView2.setText(item.getLevel21());
        // Type 12 follows location: with location enabled the primary button is visible (0) and
        // the secondary is gone (8), otherwise the reverse. Other types skip both branches, which
        // leaves the buttons as the layout or an earlier bind set them.
        if (item.getType() == 12) {
            textView4.setVisibility(BundleSender.isLocationEnabled(holder.getContext()) ? 8 : 0);
            textView3.setVisibility(BundleSender.isLocationEnabled(holder.getContext()) ? 0 : 8);
        }
        // Type 13 follows night mode the other way round: night mode shows the secondary button
        // and hides the primary.
        if (item.getType() == 13) {
            textView4.setVisibility(BundleSender.isNightMode(holder.getContext()) ? 0 : 8);
            textView3.setVisibility(BundleSender.isNightMode(holder.getContext()) ? 8 : 0);
        }
    }

    @Override
    public void onHolderCreated(ItemViewHolder<ListEntry> holder) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        super.onHolderCreated(holder);
        ((TextView) holder.findView(ResourceIds.primaryButton)).setOnClickListener(view ->{onFirstClick(holder, this, view);});
        ((TextView) holder.findView(ResourceIds.secondaryButton)).setOnClickListener( view -> {onSecondClick(holder, this, view);});
    }

    /**
     * Reads the holder's current item at click time rather than one captured at creation, and does
     * nothing if the holder has no item yet.
     */
    public static final void onFirstClick(ItemViewHolder itemViewHolder, ListEntryBinder listEntryBinder, View view) {
        Intrinsics.checkNotNullParameter(itemViewHolder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(listEntryBinder, StringDecoder.decode(""));
        ListEntry listEntry = (ListEntry) itemViewHolder.getItem();
        if (listEntry != null) {
            listEntryBinder.onEntryClick(listEntry);
        }
    }

    /**
     * Matches onFirstClick step for step, so both buttons report the same entry through
     * onEntryClick.
     */
    public static final void onSecondClick(ItemViewHolder itemViewHolder, ListEntryBinder listEntryBinder, View view) {
        Intrinsics.checkNotNullParameter(itemViewHolder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(listEntryBinder, StringDecoder.decode(""));
        ListEntry listEntry = (ListEntry) itemViewHolder.getItem();
        if (listEntry != null) {
            listEntryBinder.onEntryClick(listEntry);
        }
    }

}
