/*
 * Binds a list of ItemInfo rows into a RecyclerView. Each row is inflated from
 * DialogResIds.itemRow, and its views are looked up once and cached in ItemViewHolder. The full
 * bind fills the title and subtitle and sets the icon. It then either shows the status view or
 * gives the row a background, by comparing level4 with a decoded string. sendPayload triggers a
 * partial bind of the first row, where the payload-aware bind runs the full bind through super and
 * then switches that row between progress bar and icon.
 */
package app.core.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.sdk.core.common.StringDecoder;
import app.ui.list.res.AttrIds;
import app.ui.list.res.DialogResIds;
import app.ui.list.res.ResIds;
import app.list.item.ItemInfo;

public final class ErrorReporter extends RecyclerView.Adapter<ErrorReporter.ItemViewHolder> {
    /**
     * Row data, indexed directly by adapter position; its size is the item count.
     */
    public final List<ItemInfo> level3;
    /**
     * Mode string compared in every full bind; being final, it gives all rows of one adapter the
     * same status-or-background choice.
     */
    public final String level4;

    public ErrorReporter(Context context, List<ItemInfo> items, String main) {
        this.level3 = items;
        this.level4 = main;
    }

    @Override
    public ErrorReporter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(DialogResIds.itemRow, parent, false);
        return new ErrorReporter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ErrorReporter.ItemViewHolder holder, int position) {
        TextView titleView = holder.getTitleText();
        String title;
        // The title is used only when the list, the item and the title are all non-null; any
        // missing link falls through to the empty-title path below, which repeats the rest of the
        // bind.
        if (this.level3 != null) {
            ItemInfo item = this.level3.get(position);
            if (item != null) {
                title = item.getTitle();
                if (title != null) {
                    titleView.setText(title);
                    // Re-reads the same position; the subtitle falls back to the decoded string
                    // when absent.
                    ItemInfo subtitleItem = this.level3 != null ? this.level3.get(position) : null;
                    String subtitle = subtitleItem != null ? subtitleItem.getSubtitle() : null;
                    holder.getSubtitleText().setText(subtitle != null ? subtitle : StringDecoder.decode(""));
                    holder.getIconImage().setImageResource(AttrIds.itemIcon);
                    // The status view is shown only in one mode; otherwise the row gets a background instead.
                    if (Objects.equals(this.level4, StringDecoder.decode(""))) {
                        // 0 is View.VISIBLE; in this branch the root background is not touched.
                        holder.getStatusView().setVisibility(0);
                    } else {
                        holder.getRootLayout().setBackgroundResource(AttrIds.itemBackground);
                        // 8 is View.GONE, so the status view takes no space in the row.
                        holder.getStatusView().setVisibility(8);
                    }

                    return;
                }
            }
        }

        // Reached when the list, item or title is null; a null list yields a null subtitle item
        // here rather than a call on the list.
        title = "";
        titleView.setText(title);
        ItemInfo subtitleItem = this.level3 != null ? this.level3.get(position) : null;
        String subtitle = subtitleItem != null ? subtitleItem.getSubtitle() : null;
        holder.getSubtitleText().setText(subtitle != null ? subtitle : StringDecoder.decode(""));
        holder.getIconImage().setImageResource(AttrIds.itemIcon);
        if (Objects.equals(this.level4, StringDecoder.decode(""))) {
            holder.getStatusView().setVisibility(0);
        } else {
            holder.getRootLayout().setBackgroundResource(AttrIds.itemBackground);
            holder.getStatusView().setVisibility(8);
        }

    }

    @Override
    public void onBindViewHolder(ErrorReporter.ItemViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView's default implementation delegates to the two-argument bind, so the row is
        // fully bound before the icon and progress bar are reset to their default state.
        super.onBindViewHolder(holder, position, payloads);
        holder.getIconImage().setImageResource(AttrIds.itemIcon);
        holder.getProgressBar().setVisibility(8);
        holder.getIconImage().setVisibility(0);
        Object payload;
        if (!payloads.isEmpty()) {
            // The first payload switches the row between the progress bar and the icon.
            payload = payloads.get(0);
            // Payloads are matched with equals; a payload matching neither string leaves the
            // defaults set above.
            if (Objects.equals(payload, StringDecoder.decode(""))) {
                holder.getProgressBar().setVisibility(0);
                holder.getIconImage().setVisibility(8);
            } else if (Objects.equals(payload, StringDecoder.decode(""))) {
                holder.getProgressBar().setVisibility(8);
                holder.getIconImage().setVisibility(0);
                // Same visibility as the default, but with the alternate icon resource.
                holder.getIconImage().setImageResource(AttrIds.itemIconAlt);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }

    }

    public final void sendPayload(String payload) {
        // Notifies only position 0 with a count of 1; RecyclerView passes the payload on to the
        // three-argument bind, or rebinds fully with an empty payload list if it cannot keep it.
        notifyItemRangeChanged(0, 1, payload);
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException when level3 is null, rather than reporting zero rows.
        return Objects.requireNonNull(this.level3).size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout rootLayout;
        public final View statusView;
        public final TextView titleText;
        public final TextView subtitleText;
        public final ImageView iconImage;
        public final ProgressBar progressBar;

        public final TextView getTitleText() {
            return this.titleText;
        }

        public final View getStatusView() {
            return this.statusView;
        }

        public final ImageView getIconImage() {
            return this.iconImage;
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }

        public final ConstraintLayout getRootLayout() {
            return this.rootLayout;
        }

        public final TextView getSubtitleText() {
            return this.subtitleText;
        }

        /**
         * Each findViewById runs once per holder. A view missing from the layout gives null and
         * makes a later use through its getter fail. A view of another type fails its cast here.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(ResIds.rootLayout);
            this.rootLayout = (ConstraintLayout)view;
            view = itemView.findViewById(ResIds.statusView);
            this.statusView = view;
            view = itemView.findViewById(ResIds.titleText);
            this.titleText = (TextView)view;
            view = itemView.findViewById(ResIds.subtitleText);
            this.subtitleText = (TextView)view;
            view = itemView.findViewById(ResIds.iconImage);
            this.iconImage = (ImageView)view;
            view = itemView.findViewById(ResIds.progressBar);
            this.progressBar = (ProgressBar)view;
        }
    }
}
