/*
 * Fills list rows for clean items. Each row gets an icon chosen by the item's limit value, a count
 * of the item's grandchild entries and its formatted total size, and tapping a row is passed to
 * the adapter's item click listener. onCreateItem inflates a ListBinding into each holder, and
 * onBindItem casts the holder's binding back to ListBinding, so the two methods must stay paired.
 */
package app.core.core.ui.list.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;

import app.sdk.core.common.StringDecoder;
import app.core.core.ui.DimenIds;
import app.notice.core.feature.adapter.BindingViewHolder;
import app.notice.core.feature.adapter.BaseAdapter;
import app.ui.binding5.ListBinding;
import app.ui.list.adapter.util.Formatter2;
import androidx.viewbinding.ViewBinding;

public final class CacheStore extends BaseAdapter<CleanItem, BindingViewHolder<ViewBinding>> {
    public CacheStore(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(BindingViewHolder<ViewBinding> actionType, int i) {
        ListBinding listBinding = (ListBinding) actionType.getBinding();
        CleanItem item = getItemAt(i);
        // Counts grandchildren, not children: two children holding 3 and 0 sub-items give 3, and a
        // null item or a null child list adds nothing.
        int i2 = 0;
        ArrayList<ScanItem> arrayList = new ArrayList<>();
        Iterable<ScanItem> children = item != null ? item.getChildren() : null;
        if (children == null) {
            children = new ArrayList<>();
        }
        // Counts the sub-items of every child entry
        for (ScanItem subItems : children) {
            Iterable<ScanItem> subItems2 = subItems.getChildren();
            if (subItems2 == null) {
                subItems2 = new ArrayList<>();
            }
            for (ScanItem next : subItems2) {
                i2++;
            }
        }
        // Limit 1036 selects typeIcon1036, limit 1037 selects dimenId22, and any other limit or a
        // null item falls back to the default icon.
        if (item == null || item.getLimit() != 1036) {
            if (item == null || item.getLimit() != 1037) {
                listBinding.icon.setImageResource(DimenIds.defaultIcon);
            } else {
                listBinding.icon.setImageResource(DimenIds.dimenId22);
            }
        } else {
            listBinding.icon.setImageResource(DimenIds.typeIcon1036);
        }
        // A null item is shown with a size of 0.
        String formatSize = Formatter2.INSTANCE.formatSize(item != null ? item.getTotalSize() : 0L);
        listBinding.countText.setText(StringDecoder.decode("") + i2 + StringDecoder.decode(""));
        listBinding.sizeText.setText(String.valueOf(formatSize));
        // The listener keeps the position i passed to this bind call, not a position looked up at
        // tap time.
        listBinding.getRoot().setOnClickListener(view -> handleClick(this, actionType, i, view));
    }

    public static final void handleClick(CacheStore cacheStore, BindingViewHolder actionType, int i, View view) {
        // With no listener set, the tap is ignored.
        BaseAdapter.OnItemClickListener listener = cacheStore.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(actionType, i);
        }
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateItem(ViewGroup viewGroup, int i) {
        // The parent is passed without attaching the view to it.
        ListBinding inflate = ListBinding.inflate(getInflater(), viewGroup, false);
        return new BindingViewHolder<>(inflate);
    }
}
