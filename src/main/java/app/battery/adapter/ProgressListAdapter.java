/*
 * Shows per-app usage entries in a RecyclerView. Each row has a rounded icon, a label, a
 * total-duration line and, when a percentage exists, a percent line and a progress bar. setItems
 * copies new entries into the adapter's own list and asks for a full rebind. onBindViewHolder then
 * reads the entry at each position from that list into a holder that wraps an inflated
 * ProgressRowBinding.
 */
package app.battery.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.power.AppUsage;

import app.format.time.TimeUtils;
import app.ads.bridge.ResourceIds;
import app.ui.binding6.ProgressRowBinding;

public final class ProgressListAdapter extends RecyclerView.Adapter<ProgressListAdapter.ItemViewHolder> {

      public final Activity activity;
  @NonNull
    public final ArrayList<AppUsage> items;

    public ProgressListAdapter(@NonNull final Activity  activity) {
        super();
        this.activity = activity;
        // The adapter owns this list; setItems copies elements into it, so later changes to the
        // caller's list do not show here.
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, since
        // RecyclerView attaches rows itself.
        final ProgressRowBinding binding = ProgressRowBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ItemViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(@NonNull final List<AppUsage> items) {
        this.items.clear();
        this.items.addAll(items);
        // The whole contents are replaced with no diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final AppUsage appUsage = this.items.get(position);
        // Glide is scoped to the icon's context and loads into that view, so a recycled holder's
        // earlier request is replaced; RoundedCorners(24) gives a 24-pixel radius.
        Glide.with(holder.getBinding().icon.getContext())
                .load(appUsage.loadIcon(activity))
                .transform(new RoundedCorners(24))
                .into(holder.getBinding().icon);

        holder.getBinding().titleText.setText(appUsage.getLabel());
        // The label string and the formatted duration are joined directly, with no separator added
        // here.
        holder.getBinding().totalText.setText(activity.getResources().getString( ResourceIds.usageLabel)+ TimeUtils.INSTANCE.formatDuration(appUsage.getTotalTime()));
        final Number percentage = appUsage.getPercent();
        // A null percent leaves the subtitle and progress bar as this holder last had them.
        if (percentage != null) {
            // Both the text and the bar use the value truncated toward zero, so 42.9 shows as 42.
            final float progress = percentage.floatValue();
           holder.binding.subtitleText.setText(activity.getResources().getString( ResourceIds.mediaView)+(int) progress+ activity.getResources().getString( ResourceIds.doneButton));
            holder.binding.progressBar.setProgress((int) progress);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ProgressRowBinding binding;

        public ItemViewHolder(@NonNull ProgressRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public final ProgressRowBinding getBinding() {
            return this.binding;
        }
    }
}
