/*
 * Binds scan items into checkable rows, each with a rounded Glide thumbnail and a formatted size
 * label, and records which row positions are checked. A checkbox tap toggles its position, then
 * reports to level8 whether anything is checked and to onCountChanged whether every item is
 * checked. setAll checks or clears every position, reports only to level8, and rebinds all rows.
 * getSelectedItems turns stored positions back into items, so a changed item list leaves stored
 * positions pointing at whatever items now occupy them.
 */
package app.ui.widget.notice.list.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.clean.junk.ScanItem;
import app.sdk.core.common.StringDecoder;
import app.util4.FileSizeFormatter;
import app.ui.binding5.CheckItemBinding;
import app.notice.core.feature.adapter.BaseAdapter;
import app.notice.core.feature.adapter.BindingViewHolder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import androidx.viewbinding.ViewBinding;
import androidx.core.util.SparseArrayKt;

public final class SelectionAdapter
extends BaseAdapter<ScanItem, BindingViewHolder<ViewBinding>> {
    public Context ctx;
    /**
     * Gets true while at least one position is checked and false when none is, after each toggle
     * and after setAll.
     */
    public Function1<? super Boolean, Unit> level8;
    /**
     * Gets whether every item is checked; only checkbox toggles call it, setAll does not.
     */
    public Function1<? super Boolean, Unit> onCountChanged;
    // Checked positions, stored as position -> position.
    public final SparseArray<Integer> selected;

    /**
     * All three arguments are null-checked before being stored, and the selection starts empty.
     */
    public SelectionAdapter(Context ctx, Function1<? super Boolean, Unit> level8, Function1<? super Boolean, Unit> onCountChanged) {
        super(ctx);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(level8, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCountChanged, StringDecoder.decode(""));
        this.ctx = ctx;
        this.level8 = level8;
        this.onCountChanged = onCountChanged;
        this.selected = new SparseArray();
    }

    // Default-argument bridge: when bit 2 of the mask is set, the second argument defaults to false.
    public static void setAllDefault(SelectionAdapter selectionAdapter, boolean bl, boolean bl2, int n, Object object) {
        boolean bl3 = false;
        // For example, n = 2 leaves bl3 false and ignores bl2, while n = 0 passes bl2 through.
        if ((n & 2) == 0) {
            bl3 = bl2;
        }
        selectionAdapter.setAll(bl, bl3);
    }

    public static final void onCheckBoxClick(SelectionAdapter selectionAdapter, int n, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionAdapter, StringDecoder.decode(""));
        // A missing key means unchecked, so the first tap stores n, the second removes it, and
        // further taps alternate.
        if (selectionAdapter.selected.get(n) == null) {
            selectionAdapter.selected.put(n, n);
        } else {
            selectionAdapter.selected.remove(n);
        }
        // Both callbacks run after the map is updated, so each sees the state that includes this
        // tap.
        selectionAdapter.level8.invoke(!selectionAdapter.isNoneSelected());
        selectionAdapter.onCountChanged.invoke(selectionAdapter.isAllSelected());
    }

    public static final void onContainerClick(SelectionAdapter selectionAdapter, BindingViewHolder bindingViewHolder, int n, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionAdapter, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingViewHolder, StringDecoder.decode(""));
        // Container taps never change the selection; they only forward to the item click listener
        // when one is set.
        BaseAdapter.OnItemClickListener listener = selectionAdapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(bindingViewHolder, n);
        }
    }

    public final int dp(Context context, float f) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 8dp at density 1.33 gives
        // 10.64 + 0.5 = 11.14, which becomes 11.
        int n = (int)(f * context.getResources().getDisplayMetrics().density + 0.5f);
        return n;
    }

    public final boolean isAllSelected() {
        boolean bl = this.selected.size() == this.getItems().size();
        // An empty list with nothing checked has matching counts of zero, yet this reports false.
        if (bl && !this.getItems().isEmpty()) {
            bl = true;
        } else {
            bl = false;
        }
        return bl;
    }

    public final boolean isNoneSelected() {
        int n = this.selected.size();
        boolean bl = true;
        if (n != 0) {
            bl = false;
        }
        return bl;
    }

    public final void setAll(boolean bl, boolean bl2) {
        Function1 bindingHelper;
        if (bl) {
            int n = this.getItems().size();
            for (int i = 0; i < n; ++i) {
                if (bl2 && i >= this.getItems().size()) continue;
                // put overwrites any existing key, so selecting all after a partial selection
                // still stores one entry per position.
                this.selected.put(i, Integer.valueOf(i));
            }
        } else {
            this.selected.clear();
        }
        // Only level8 is told the result here; onCountChanged is left untouched.
        if (this.isNoneSelected()) {
            bindingHelper = this.level8;
            bl = false;
        } else {
            bindingHelper = this.level8;
            bl = true;
        }
        bindingHelper.invoke(bl);
        // A full rebind lets every visible checkbox pick up the new state.
        this.notifyDataSetChanged();
    }

    public final ArrayList<ScanItem> getSelectedItems() {
        ArrayList arrayList = new ArrayList();
        // Keys equal the stored values, and SparseArray keeps keys ascending, so items come back
        // in list order.
        Iterator iterator = SparseArrayKt.keyIterator(this.selected);
        while (iterator.hasNext()) {
            int n = (Integer)iterator.next();
            // Positions at or past the current list size are skipped instead of indexing out of
            // range.
            if (this.getItems().size() <= n) continue;
            arrayList.add(this.getItems().get(n));
        }
        return arrayList;
    }

    @Override
    public void onBindItem(BindingViewHolder<ViewBinding> bindingViewHolder, final int n) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingViewHolder, StringDecoder.decode(""));
        CheckItemBinding viewHolder = (CheckItemBinding)bindingViewHolder.getBinding();
        viewHolder.checkBox.setVisibility(0);
        // The checked state is recomputed from the map on each bind, so recycled holders don't
        // keep a stale tick.
        viewHolder.checkBox.setChecked(this.selected.get(n) != null);
        // Both listeners are replaced on every bind so they capture this row's position n.
        viewHolder.checkBox.setOnClickListener(view -> onCheckBoxClick(this, n, view));
        viewHolder.container.setOnClickListener(view -> onContainerClick(this, bindingViewHolder, n, view));
        RequestManager requestManager = Glide.with(this.getContext());
        ScanItem item = this.getItemAt(n);
        // Center-cropped thumbnail with 8dp rounded corners.
        ((com.bumptech.glide.RequestBuilder) requestManager.load(item != null ? item.getDisplayName() : null)
                .transform(new com.bumptech.glide.load.MultiTransformation<>(
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new RoundedCorners(this.dp(this.ctx, 8.0f)))))
                .into(viewHolder.container);
        // When no item exists at n, the label shows the size formatted from 0.
        ScanItem sizeItem = this.getItemAt(n);
        viewHolder.label.setText(FileSizeFormatter.formatSize(sizeItem != null ? sizeItem.getTotalSize() : 0L));
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateItem(ViewGroup object, int n) {
        // The binding is inflated against the parent for its layout params but not attached to it.
        CheckItemBinding binding = CheckItemBinding.inflate(this.getInflater(), object, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return new BindingViewHolder<>(binding);
    }
}
