/*
 * RecyclerView adapter listing per-app usage entries. setItems replaces the backing list and
 * requests a full rebind. onCreateViewHolder inflates a LoadingItemBinding per row.
 * onBindViewHolder fills it with the app icon, label and formatted total time and, when present, a
 * percentage shown as text and as progress.
 */
package app.notice.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.format.time.TimeUtils;
import app.notice.LayoutResIds;
import app.ui.binding5.LoadingItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.power.AppUsage;

public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {
   public final Activity activity;
   /**
    * setItems copies entries in, so later changes to the caller's list don't reach the adapter.
    */
   public final ArrayList<AppUsage> items;

   public ItemListAdapter(Activity activity) {
      super();
      this.activity = activity;
      this.items = new ArrayList<>();
   }

   @Override
   public ItemListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row view itself.
      LoadingItemBinding binding = LoadingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ItemListAdapter.ItemViewHolder(binding);
   }

   @SuppressLint({"NotifyDataSetChanged"})
   public final void setItems(List<AppUsage> list) {
      this.items.clear();
      this.items.addAll(list);
      // Full refresh, so every visible row is rebound regardless of which entries changed.
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(ItemListAdapter.ItemViewHolder holder, int position) {
      AppUsage item = this.items.get(position);
      ((RequestBuilder) Glide.with(holder.getBinding().icon.getContext()).load(item.loadIcon(this.activity)).transform(new RoundedCorners(24))).into(holder.getBinding().icon);
      holder.getBinding().title.setText(item.getLabel());
      TextView textView = holder.getBinding().usageTime;
      StringBuilder timeBuilder = new StringBuilder();
      textView.setText(timeBuilder.append(this.activity.getResources().getString(LayoutResIds.usageTimeLabel)).append(TimeUtils.INSTANCE.formatDuration(item.getTotalTime())));
      Number percentage = item.getPercent();
      // With no percentage, this bind does not touch the subtitle or the progress bar.
      if (percentage != null) {
         // The float is truncated, not rounded: 42.9 becomes 42, which is shown between the prefix
         // and suffix strings and set as the progress value.
         int percent = (int)percentage.floatValue();
         textView = holder.getBinding().subtitle;
         StringBuilder percentBuilder = new StringBuilder();
         textView.setText(percentBuilder.append(this.activity.getResources().getString(LayoutResIds.percentPrefix)).append(percent).append(this.activity.getResources().getString(LayoutResIds.percentSuffix)));
         holder.getBinding().progressBar.setProgress(percent);
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public static final class ItemViewHolder extends RecyclerView.ViewHolder {
      public final LoadingItemBinding binding;

      public ItemViewHolder(LoadingItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final LoadingItemBinding getBinding() {
         return this.binding;
      }
   }
}
