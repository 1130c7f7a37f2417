/*
 * Shows scan results as a list of groups, each rendered as a panel holding its own three-column
 * grid of children driven by a per-group ErrorReporter child adapter. Child adapters are cached in
 * a SparseArray keyed by group position; ensureSections or the first bind of a position creates
 * them. The selection queries and setAllChecked walk only the cached children, so groups never
 * prepared or bound are left out. When a child reports a change, the handler classes recompute the
 * whole-list state and pass it to the owner's callbacks.
 */
package app.cleaner.core.ui.list.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.SparseArrayKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util4.FileSizeFormatter;
import app.sdk.core.common.StringDecoder;
import app.ui.binding5.RecyclerPanelBinding;
import app.notice.core.feature.adapter.BaseAdapter;
import app.notice.core.feature.adapter.BindingViewHolder;
import app.cleaner.core.util.text.Item;
import app.clean.junk.ScanItem;

/**
 * Group-level adapter; each list row is one ScanItem group whose children are shown in a nested
 * RecyclerView.
 */
public final class ScanGroupAdapter extends BaseAdapter<ScanItem, BindingViewHolder<ViewBinding>> {
    public Context context;
    /**
     * Receives true while at least one child adapter reports that not all of its groups are
     * selected, the negation of areAllGroupsChecked.
     */
    public Function1<? super Boolean, Unit> onSelectChanged;
    public Function1<? super Boolean, Unit> onAllChanged;
    /**
     * Called with the group position first and the child position within that group's grid second.
     */
    public Function3<? super Integer, ? super Integer, Unit> childClickListener;
    // Child adapter for each group position
    public final SparseArray<ErrorReporter> childAdapters;

    /**
     * All four arguments must be non-null; Intrinsics throws before any field is assigned.
     */
    public ScanGroupAdapter(Context context, Function1<? super Boolean, Unit> onSelectChanged, Function1<? super Boolean, Unit> onAllChanged, Function3<? super Integer, ? super Integer, Unit> childClickListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onSelectChanged, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onAllChanged, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(childClickListener, StringDecoder.decode(""));
        this.context = context;
        this.onSelectChanged = onSelectChanged;
        this.onAllChanged = onAllChanged;
        this.childClickListener = childClickListener;
        new SparseArray<>();
        this.childAdapters = new SparseArray<>();
    }

    /**
     * Static bridges that let the inner handler classes reach the aggregate checks.
     */
    public static final boolean access$areAllGroupsChecked(ScanGroupAdapter adapter) {
        return adapter.areAllGroupsChecked();
    }

    public static final boolean access$areAllSectionsChecked(ScanGroupAdapter adapter) {
        return adapter.areAllSectionsChecked();
    }

    public final Function1<Boolean, Unit> getOnSelectChanged() {
        return (Function1<Boolean, Unit>) this.onSelectChanged;
    }

    public final Function1<Boolean, Unit> getOnAllChanged() {
        return (Function1<Boolean, Unit>) this.onAllChanged;
    }

    public final Function3<Integer, Integer, Unit> getChildClickListener() {
        return (Function3<Integer, Integer, Unit>) this.childClickListener;
    }

    /**
     * Creates a child adapter, seeded with the group's children, for every group position that has
     * none yet, so selection queries can cover groups that were never bound; positions already
     * cached keep their adapter.
     */
    public final void ensureSections() {
        int size = getItems().size();
        for (int i = 0; i < size; i++) {
            if (this.childAdapters.get(i) != null) {
                this.childAdapters.get(i);
            } else {
                ErrorReporter scanChildAdapter = new ErrorReporter(
                        this.context,
                        new SectionSelectionHandler(),
                        new SectionAllStateHandler()
                );
                // Lets the child adapter hold its items before the group is shown, which is what
                // allows getSelectedItems to include groups not yet scrolled into view.
                scanChildAdapter.setItems(((ScanItem) this.getItems().get(i)).getChildren());
                this.childAdapters.put(i, scanChildAdapter);
            }
        }

    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateItem(ViewGroup parent, int viewType) {
        RecyclerPanelBinding binding = RecyclerPanelBinding.inflate(this.getLayoutInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return new BindingViewHolder<>(binding);
    }

    /**
     * Reuses the cached child adapter for this position or creates and caches one, then fills the
     * row's text from the group.
     */
    @Override
    public void onBindItem(BindingViewHolder<ViewBinding> holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        RecyclerPanelBinding binding = (RecyclerPanelBinding) holder.getBinding();
        // A new three-column GridLayoutManager is attached on every bind, so a recycled holder
        // never keeps a previous group's layout manager.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        ErrorReporter scanChildAdapter;
        if (this.childAdapters.get(position) != null) {
            scanChildAdapter = (ErrorReporter) this.childAdapters.get(position);
        } else {
            scanChildAdapter = new ErrorReporter(
                    this.context,
                    new BindSelectionHandler(), new BindAllStateHandler());
            this.childAdapters.put(position, scanChildAdapter);
        }

        // The click listener is set again on every bind, so the captured group position always
        // matches the group most recently bound to this adapter.
        final ErrorReporter adapter = scanChildAdapter;
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position1) {
                Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
                // Combines the outer group position with the child position, e.g. the third cell
                // of group 1 gives (1, 2).
                ScanGroupAdapter.this.getChildClickListener().invoke(position, position1);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // When getGroup gives null, the nested adapter is still attached but no children or text
        // are set.
        ScanItem group = this.getGroup(position);
        if (group != null) {
            ArrayList<ScanItem> children = group.getChildren();
            // Missing children are replaced by an empty list, so setChildren never receives null.
            if (children == null) {
                children = new ArrayList<>();
            }

            adapter.setChildren(children);
            TextView sizeView = binding.sizeText;
            ArrayList<ScanItem> items = group.getChildren();
            // The size text comes from the first child only; with no children, 0 bytes is
            // formatted.
            ScanItem item = items != null && !items.isEmpty() ? items.get(0) : null;
            long size = item != null ? item.getSize() : 0L;
            sizeView.setText(FileSizeFormatter.formatSize(size));
            binding.summaryText.setText(Item.format(group.getLabelResId()));
        }

    }

    /**
     * True only if every cached child adapter reports all selected; with no cached adapters the
     * loop never runs and the result is true.
     */
    public final boolean areAllSectionsChecked() {
        Iterator<?> key = SparseArrayKt.keyIterator(childAdapters);
        while (key.hasNext()) {
            int sectionKey = ((Number) key.next()).intValue();
            if (!childAdapters.get(sectionKey).isAllSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same walk as areAllSectionsChecked, but it asks each child about its groups, so an empty
     * cache also yields true.
     */
    public final boolean areAllGroupsChecked() {
        Iterator<?> key = SparseArrayKt.keyIterator(childAdapters);
        while (key.hasNext()) {
            int sectionKey = ((Number) key.next()).intValue();
            if (!childAdapters.get(sectionKey).isAllGroupsSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Concatenates each cached child's selection in SparseArray key order, which is ascending
     * group position.
     */
    public final ArrayList<ScanItem> getSelectedItems() {
        ArrayList<ScanItem> list = new ArrayList<>();
        Iterator<?> key = SparseArrayKt.keyIterator(childAdapters);
        while (key.hasNext()) {
            int sectionKey = ((Number) key.next()).intValue();
            list.addAll(childAdapters.get(sectionKey).getSelectedItems());
        }
        return list;
    }

    /**
     * Pushes the same checked state into every cached child adapter, passing true as the second
     * argument.
     */
    public final void setAllChecked(boolean checked) {
        Iterator<?> key = SparseArrayKt.keyIterator(childAdapters);
        while (key.hasNext()) {
            int sectionKey = ((Number) key.next()).intValue();
            childAdapters.get(sectionKey).setAllSelected(checked, true);
        }
        // Called only after the loop, so the refresh sees every child in its final state.
        this.refreshState();
    }

    /**
     * Attached to adapters made in ensureSections; it ignores the flag it receives and recomputes
     * the whole-list state from every cached child.
     */
    private final class SectionAllStateHandler extends Lambda implements Function1 {
        SectionAllStateHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean checked) {
            ScanGroupAdapter.this.getOnAllChanged().invoke(ScanGroupAdapter.access$areAllSectionsChecked(ScanGroupAdapter.this));
        }
    }

    /**
     * Selection callback for adapters made in ensureSections.
     */
    private final class SectionSelectionHandler extends Lambda implements Function1 {
        SectionSelectionHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
        }

        /**
         * onSelectChanged is called before onAllChanged; both values come from the cached
         * children, not from the flag passed in.
         */
        public final void invoke(boolean checked) {
            ScanGroupAdapter.this.getOnSelectChanged().invoke(!ScanGroupAdapter.access$areAllGroupsChecked(ScanGroupAdapter.this));
            ScanGroupAdapter.this.getOnAllChanged().invoke(ScanGroupAdapter.access$areAllSectionsChecked(ScanGroupAdapter.this));
        }
    }

    /**
     * Counterpart of SectionAllStateHandler for adapters created lazily in onBindItem; it also
     * reports only areAllSectionsChecked.
     */
    private final class BindAllStateHandler extends Lambda implements Function1 {
        BindAllStateHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean checked) {
            ScanGroupAdapter.this.getOnAllChanged().invoke(ScanGroupAdapter.access$areAllSectionsChecked(ScanGroupAdapter.this));
        }
    }

    /**
     * Selection callback for adapters created in onBindItem, with the same two calls in the same
     * order as SectionSelectionHandler.
     */
    private final class BindSelectionHandler extends Lambda implements Function1 {
        BindSelectionHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean checked) {
            ScanGroupAdapter.this.getOnSelectChanged().invoke(!ScanGroupAdapter.access$areAllGroupsChecked(ScanGroupAdapter.this));
            ScanGroupAdapter.this.getOnAllChanged().invoke(ScanGroupAdapter.access$areAllSectionsChecked(ScanGroupAdapter.this));
        }
    }
}
