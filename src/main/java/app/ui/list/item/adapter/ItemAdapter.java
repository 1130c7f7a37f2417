/*
 * Shows a list of ListEntry rows, each with a title, a subtitle and a status area that shows
 * either an icon or a progress bar. onCreateViewHolder inflates the row layout, and ItemViewHolder
 * finds the four views once per row. The full bind fills both texts from the entry at that
 * position and sets the idle icon. Callers report a status change through updatePayload, which
 * sends a payload to row 0. The payload bind resets the status area, then shows the progress bar
 * or the done icon depending on the first payload.
 */
package app.ui.list.item.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.list.item.DrawableIds;
import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.ui.list.model.ListEntry;
import app.sdk.core.common.StringDecoder;

/**
 * Adapter for the dynamic list
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder>
{
    /**
     * List of items to display
     */
    public final List<ListEntry> items;

    /**
     * Creates a new adapter
     */
    public ItemAdapter(Context context, List<ListEntry> items)
    {
        super();
        // The list is kept by reference, so bind calls and getItemCount read its current contents.
        this.items = items;
    }

    /**
     * Creates a new ViewHolder
     */
    @java.lang.Override()
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layout_item_list_entry, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Binds data to a ViewHolder
     */
    @java.lang.Override()
    public void onBindViewHolder(ItemViewHolder holder, int position)
    {
        TextView titleView = holder.getTitleView();
        ListEntry entry;
        String title;
        // A null list, a null entry or a null label all fall back to an empty title, so a recycled
        // row never keeps the text of its previous item.
        if (items == null || (entry = items.get(position)) == null
                || (title = entry.getLabel()) == null)
        {
            title = "";
        }
        titleView.setText(title);

        TextView subtitleView = holder.getSubtitleView();
        ListEntry subtitleEntry;
        String subtitle;
        // Reads the same position again and uses getLevel21 as the subtitle, with the same null
        // fallbacks as the title.
        if (items == null || (subtitleEntry = items.get(position)) == null
                || (subtitle = subtitleEntry.getLevel21()) == null)
        {
            subtitle = StringDecoder.decode("");
        }
        subtitleView.setText(subtitle);
        holder.getIconView().setImageResource(DrawableIds.ic_status_idle);
    }

    /**
     * Binds a payload update: one payload shows the progress bar, the other
     * shows the finished icon.
     */
    @java.lang.Override()
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads)
    {
        // The default RecyclerView implementation forwards to the two-argument bind, so the texts
        // are refilled before the status area is set.
        super.onBindViewHolder(holder, position, payloads);
        // Resets to the idle state first (icon shown, bar hidden), so a payload that matches
        // neither value leaves the row idle.
        holder.getIconView().setImageResource(DrawableIds.ic_status_idle);
        holder.getProgressBar().setVisibility(View.GONE);
        holder.getIconView().setVisibility(View.VISIBLE);
        if (!payloads.isEmpty())
        {
            // Only the first payload is checked. If several updates were merged, the rest are
            // ignored.
            Object payload = kotlin.collections.CollectionsKt.firstOrNull(payloads);
            if (Intrinsics.areEqual(payload, StringDecoder.decode("")))
            {
                holder.getProgressBar().setVisibility(View.VISIBLE);
                holder.getIconView().setVisibility(View.GONE);
            }
            else if (Intrinsics.areEqual(payload, StringDecoder.decode("")))
            {
                holder.getProgressBar().setVisibility(View.GONE);
                holder.getIconView().setVisibility(View.VISIBLE);
                holder.getIconView().setImageResource(DrawableIds.ic_status_done);
            }
        }
        else
        {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Sends the given payload to the first item
     */
    public final void updatePayload(String type)
    {
        // Marks only position 0 as changed and passes type as its payload, which RecyclerView
        // delivers to the three-argument onBindViewHolder.
        notifyItemRangeChanged(0, 1, type);
    }

    /**
     * Returns the number of items
     */
    @java.lang.Override()
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * ViewHolder for list items
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView titleView;

        public final TextView subtitleView;

        public final ImageView iconView;

        public final ProgressBar progressBar;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            // These IDs must exist in the inflated row layout, or the cached fields will be null
            // when a bind uses them.
            titleView = (TextView) itemView.findViewById(ResourceIds.tv_title);
            subtitleView = (TextView) itemView.findViewById(ResourceIds.tv_subtitle);
            iconView = (ImageView) itemView.findViewById(ResourceIds.iv_status);
            progressBar = (ProgressBar) itemView.findViewById(ResourceIds.pb_status);
        }

        public final TextView getSubtitleView()
        {
            return subtitleView;
        }

        public final ImageView getIconView()
        {
            return iconView;
        }

        public final TextView getTitleView()
        {
            return titleView;
        }

        public final ProgressBar getProgressBar()
        {
            return progressBar;
        }
    }
}
