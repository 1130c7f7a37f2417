package app.ui.widget.notice.list.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9a1u9b7_2;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9a1u9b7u9cdu9aau9a6.u9b0u9a6_2;

import app.clean.junk.ScanItem;
import app.sdk.core.common.StringDecoder;
import app.util4.FileSizeFormatter;
import app.ui.binding5.CheckItemBinding;
import app.notice.core.feature.adapter.BaseAdapter;
import app.notice.core.feature.adapter.BindingViewHolder;

import u9a1u9bf.u9b8u9a1u987.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u987u9cdu9cdu9b0u9cdu989u9a4u9c1.u987u9b0u9bfu987u9aau9cdu9bfu9b8u987.u9b0u987.u9a8u9beu9a6_2;
import u9a1u9bf.u9b8u9a1u987.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9b0u9beu9b8;
import u9a1u9bf.u9b8u9a1u987.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9a4u9beu9beu9beu9cd_2;

import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u9b0u9bf.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;
import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u9b7u9a4.u9a1u9bf.u9b7u9a4_2;

public final class SelectionAdapter
extends BaseAdapter<ScanItem, BindingViewHolder<u9a1u9c1u9beu9a6u995u9b0u9beu9a1>> {
    public Context ctx;
    public u9b0u9a6_2<? super Boolean, u9a1u9b7_2> level8;
    public u9b0u9a6_2<? super Boolean, u9a1u9b7_2> onCountChanged;
    // Checked positions, stored as position -> position.
    public final SparseArray<Integer> selected;

    public SelectionAdapter(Context ctx, u9b0u9a6_2<? super Boolean, u9a1u9b7_2> level8, u9b0u9a6_2<? super Boolean, u9a1u9b7_2> onCountChanged) {
        u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2.উ্রতসষপষ(ctx, StringDecoder.decode(""));
        u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2.উ্রতসষপষ(level8, StringDecoder.decode(""));
        u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2.উ্রতসষপষ(onCountChanged, StringDecoder.decode(""));
        super(ctx);
        this.ctx = ctx;
        this.level8 = level8;
        this.onCountChanged = onCountChanged;
        this.selected = new SparseArray();
    }

    // Default-argument bridge: when bit 2 of the mask is set, the second argument defaults to false.
    public static void setAllDefault(SelectionAdapter selectionAdapter, boolean bl, boolean bl2, int n, Object object) {
        boolean bl3 = false;
        if ((n & 2) == 0) {
            bl3 = bl2;
        }
        selectionAdapter.setAll(bl, bl3);
    }

    public static final void onCheckBoxClick(SelectionAdapter selectionAdapter, int n, View view) {
        u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2.উ্রতসষপষ(selectionAdapter, StringDecoder.decode(""));
        if (selectionAdapter.selected.get(n) == null) {
            selectionAdapter.selected.put(n, n);
        } else {
            selectionAdapter.selected.remove(n);
        }
        selectionAdapter.level8.invoke(!selectionAdapter.isNoneSelected());
        selectionAdapter.onCountChanged.invoke(selectionAdapter.isAllSelected());
    }

    public static final void onContainerClick(SelectionAdapter selectionAdapter, BindingViewHolder bindingViewHolder, int n, View view) {
        u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2.উ্রতসষপষ(selectionAdapter, StringDecoder.decode(""));
        u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2.উ্রতসষপষ(bindingViewHolder, StringDecoder.decode(""));
        BaseAdapter.OnItemClickListener listener = selectionAdapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(bindingViewHolder, n);
        }
    }

    public final int dp(Context context, float f) {
        int n = (int)(f * context.getResources().getDisplayMetrics().density + 0.5f);
        return n;
    }

    public final boolean isAllSelected() {
        boolean bl = this.selected.size() == this.getItems().size();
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
        u9b0u9a6_2 bindingHelper;
        if (bl) {
            int n = this.getItems().size();
            for (int i = 0; i < n; ++i) {
                if (bl2 && i >= this.getItems().size()) continue;
                this.selected.put(i, Integer.valueOf(i));
            }
        } else {
            this.selected.clear();
        }
        if (this.isNoneSelected()) {
            bindingHelper = this.level8;
            bl = false;
        } else {
            bindingHelper = this.level8;
            bl = true;
        }
        bindingHelper.invoke(bl);
        this.refresh();
    }

    public final ArrayList<ScanItem> getSelectedItems() {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = u9b7u9a4_2.ডুাদকরাড(this.selected);
        while (iterator.hasNext()) {
            int n = (Integer)iterator.next();
            if (this.getItems().size() <= n) continue;
            arrayList.add(this.getItems().get(n));
        }
        return arrayList;
    }

    @Override
    public void onBindItem(BindingViewHolder<u9a1u9c1u9beu9a6u995u9b0u9beu9a1> bindingViewHolder, final int n) {
        u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2.উ্রতসষপষ(bindingViewHolder, StringDecoder.decode(""));
        CheckItemBinding viewHolder = (CheckItemBinding)bindingViewHolder.getBinding();
        viewHolder.checkBox.setVisibility(0);
        viewHolder.checkBox.setChecked(this.selected.get(n) != null);
        viewHolder.checkBox.setOnClickListener(view -> onCheckBoxClick(this, n, view));
        viewHolder.container.setOnClickListener(view -> onContainerClick(this, bindingViewHolder, n, view));
        u9a4u9beu9beu9beu9cd_2 requestManager = u9b0u9beu9b8.তরর্্ন্(this.getContext());
        ScanItem item = this.getItem(n);
        // Center-cropped thumbnail with 8dp rounded corners.
        ((u9a1u9bf.u9b8u9a1u987.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9b7u9a4_2) requestManager.ডসসসরন্(item != null ? item.getPath() : null)
                .ডইদষদ(new u9a1u9bf.u9b8u9a1u987.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u987u9cdu9cdu9b0u9cdu989u9a4u9c1.u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995_2<>(
                        new u9a1u9bf.u9b8u9a1u987.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u987u9cdu9cdu9b0u9cdu989u9a4u9c1.u987u9b0u9bfu987u9aau9cdu9bfu9b8u987.u9b0u987.u9b7u9a4_2(),
                        new u9a8u9beu9a6_2(this.dp(this.ctx, 8.0f)))))
                .ডদরি(viewHolder.container);
        ScanItem sizeItem = this.getItem(n);
        viewHolder.label.setText(FileSizeFormatter.formatSize(sizeItem != null ? sizeItem.getSize() : 0L));
    }

    @Override
    public BindingViewHolder<u9a1u9c1u9beu9a6u995u9b0u9beu9a1> onCreateItem(ViewGroup object, int n) {
        CheckItemBinding binding = CheckItemBinding.inflate(this.getInflater(), object, false);
        u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2.সডই(binding, StringDecoder.decode(""));
        return new BindingViewHolder<>(binding);
    }
}
