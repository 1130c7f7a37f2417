/*
 * Adapts a list of ChunkState entries into summary rows: createHolder inflates one
 * ItemSummaryBinding per row, and bindHolder fills it with the entry's formatted time, the span
 * from offset to time as a duration, an index-and-percent line, and a divider that is hidden on
 * the last row.
 */
package app.shared.stub.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.power.ChunkState;

import app.ui.list.adapter.base.BaseListAdapter;
import app.ui.list.adapter.base.BindingViewHolder;
import app.sdk.core.common.StringDecoder;
import app.pages.databinding.ItemSummaryBinding;
import app.ui.time.TimeUtils;

public final class ActionType extends BaseListAdapter<ChunkState, BindingViewHolder<ViewBinding>> {
 public ActionType(Context context) {
        super(context);
    }

@Override
public BindingViewHolder<ViewBinding> createHolder(ViewGroup parent, int viewType) {
        ItemSummaryBinding binding = ItemSummaryBinding.inflate(getInflater(), parent, false);
       return new BindingViewHolder<>(binding);
   }
   

@Override
public void bindHolder(BindingViewHolder<ViewBinding> holder, int position) {
        // The cast holds because createHolder wraps only ItemSummaryBinding instances.
        ItemSummaryBinding binding = (ItemSummaryBinding) holder.getBinding();
        ChunkState item = getItem(position);
        binding. valueText.setText(TimeUtils.formatDate(item != null ? Long.valueOf(item.getTime()) : null));
        
        // Duration is time minus offset, e.g. time 5000 and offset 2000 give 3000 ms; a null entry
        // gives 0.
        binding.subtitleText.setText(TimeUtils.formatDuration(Long.valueOf(item != null ? item.getTime() - item.getOffset() : 0)));
        
        // Starts with a fixed character, then the index, decoded separator text, the percent value
        // and a percent sign.
        binding.progressText.setText(new StringBuilder().append('\u4ece').append(item != null ? item.getIndex() : null).append(StringDecoder.decode("")).append(item != null ? Integer.valueOf(item.getPercent()) : null).append('%').toString());
        
        // Hides the divider only on the final row.
        binding.divider.setVisibility(position == getItems().size() - 1 ? View.GONE : View.VISIBLE);
        
    }
}
