package app.core.ui.view.item.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.clean.junk.ScanItem;
import app.notice.core.feature.adapter.BaseAdapter;
import app.notice.core.feature.adapter.BindingViewHolder;
import app.ui.binding5.CheckItemBinding;
import app.util4.FileSizeFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * List form of the group manager (ItemManageActivity in list mode): the groups given to setItems are
 * shown with their files under them after loadAll; files are checked one by one or all at once.
 */
public final class ListAdapter extends BaseAdapter<ScanItem, BindingViewHolder<ViewBinding>> {
    public final Function1<? super Boolean, Unit> onSelectionActive;
    public final Function1<? super Boolean, Unit> onAllSelected;
    public final Function2<? super Integer, ? super Integer, Unit> onCountChanged;
    // The checked files (rows without children).
    public final HashSet<ScanItem> selected = new HashSet<>();

    public ListAdapter(Context context, Function1<? super Boolean, Unit> onSelectionActive,
                       Function1<? super Boolean, Unit> onAllSelected,
                       Function2<? super Integer, ? super Integer, Unit> onCountChanged) {
        super(context);
        this.onSelectionActive = onSelectionActive;
        this.onAllSelected = onAllSelected;
        this.onCountChanged = onCountChanged;
    }

    // Puts each group's files right after the group row.
    public final void loadAll() {
        ArrayList<ScanItem> rows = new ArrayList<>();
        for (ScanItem group : getItems()) {
            rows.add(group);
            if (group.getChildren() != null) {
                rows.addAll(group.getChildren());
            }
        }
        setItems(rows);
    }

    // Checks (true) or clears (false) every file.
    public final void getModeKey(boolean all) {
        selected.clear();
        if (all) {
            selected.addAll(files());
        }
        changed();
    }

    public final ArrayList<ScanItem> getSelectedItems() {
        ArrayList<ScanItem> out = new ArrayList<>();
        for (ScanItem item : files()) {
            if (selected.contains(item)) {
                out.add(item);
            }
        }
        return out;
    }

    private List<ScanItem> files() {
        ArrayList<ScanItem> out = new ArrayList<>();
        for (ScanItem item : getItems()) {
            if (item.getChildren() == null || item.getChildren().isEmpty()) {
                out.add(item);
            }
        }
        return out;
    }

    private void changed() {
        int total = files().size();
        onSelectionActive.invoke(!selected.isEmpty());
        onAllSelected.invoke(total > 0 && selected.size() == total);
        onCountChanged.invoke(selected.size(), total);
        notifyDataSetChanged();
    }

    @Override
    public void onBindItem(BindingViewHolder<ViewBinding> holder, int position) {
        CheckItemBinding binding = (CheckItemBinding) holder.getBinding();
        ScanItem item = getItemAt(position);
        boolean file = item != null && (item.getChildren() == null || item.getChildren().isEmpty());
        binding.checkBox.setVisibility(file ? View.VISIBLE : View.GONE);
        binding.checkBox.setChecked(file && selected.contains(item));
        binding.checkBox.setOnClickListener(view -> {
            if (!selected.remove(item)) {
                selected.add(item);
            }
            changed();
        });
        binding.label.setText(FileSizeFormatter.formatSize(item != null ? item.getTotalSize() : 0L));
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateItem(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(CheckItemBinding.inflate(getInflater(), parent, false));
    }
}
