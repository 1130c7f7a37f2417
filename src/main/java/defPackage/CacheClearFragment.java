/*
 * Shows the items returned by FileActivity.Companion.getAudioList() in a selectable list and
 * removes the chosen ones after a confirmation dialog. onBindingCreated wires up the list, the
 * select-all toggle, the back icon and the delete panel. The checked field is shared in both
 * directions: the toggle row flips it and pushes it into the adapter, and the adapter pushes its
 * own state back through CheckedChangeCallback. Deleting goes through showDeleteDialog, then
 * ConfirmDeleteCallback, and then a ProgressReporter whose onProgress removes the selected rows
 * and closes the activity.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.base2.BaseBindingActivity;
import app.ui.base2.StatusBarPadding;
import app.notice.ProgressReporter;
import app.cleaner.core.ui.Strings;
import app.notice.adapter.SelectableAdapter;
import app.ui.binding5.DetailBinding;
import app.recycler.adapter.MessageDialog;
import app.ui.util.SpacingDecoration;
import app.sdk.core.common.StringDecoder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.ui2.ViewExtKt;
import app.clean.junk.ScanItem;
import app.ui.compat.DisplayUtils;

public final class CacheClearFragment extends BaseBindingActivity<DetailBinding> {
    public static final Companion Companion = new Companion();
    /**
     * Stays null until onBindingCreated creates it, so every later use checks it for null first.
     */
    public SelectableAdapter adapter;
    /**
     * Mirrors the select-all toggle. It starts false, so the toggle begins unchecked.
     */
    public boolean checked;
    /**
     * Kept as a field so ConfirmDeleteCallback can dismiss the same dialog that showDeleteDialog
     * opened.
     */
    public MessageDialog dialog;
    /**
     * Sum of getTotalSize() over the listed items; for example, items of 100 and 250 give 350.
     */
    public long totalSize;

    @Override
    public void onBindingCreated(DetailBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        StatusBarPadding.apply(binding);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        binding.title.setText(getString(Strings.screenTitle));
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before setAdapter and before any click can reach onRowClick or
        // showDeleteDialog, which both read this field.
        this.adapter = new SelectableAdapter(this, new PanelVisibilityCallback(), new CheckedChangeCallback());
        binding.list.addItemDecoration(new SpacingDecoration(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(96)));
        updateToggleState();
        binding.list.setAdapter(this.adapter);
        // The lambda passes this activity explicitly because onRowClick is static.
        binding.toggle.setOnClickListener(view -> onRowClick(this, view));
        ImageView icon = binding.icon;
        Intrinsics.checkNotNullExpressionValue(icon, StringDecoder.decode(""));
        // 1, null: default-argument mask, the interval keeps its default
        ViewExtKt.setDebouncedClick$default(icon, 0L, new BackClickCallback(), 1, null);
        TextView panel = binding.panel;
        Intrinsics.checkNotNullExpressionValue(panel, StringDecoder.decode(""));
        ViewExtKt.setDebouncedClick$default(panel, 0L, new DeleteClickCallback(), 1, null);
        Collection items = FileActivity.Companion.getAudioList();
        // A null or empty list shows only the empty view and hides both the panel and the list (8
        // is GONE, 0 is VISIBLE). When there are items, the panel is left alone and
        // PanelVisibilityCallback controls it.
        if (items == null || items.isEmpty()) {
            View emptyView = binding.emptyView;
            Intrinsics.checkNotNullExpressionValue(emptyView, StringDecoder.decode(""));
            emptyView.setVisibility(0);
            View panelView = binding.panel;
            Intrinsics.checkNotNullExpressionValue(panelView, StringDecoder.decode(""));
            panelView.setVisibility(8);
            View listView = binding.list;
            Intrinsics.checkNotNullExpressionValue(listView, StringDecoder.decode(""));
            listView.setVisibility(8);
        } else {
            View emptyView = binding.emptyView;
            Intrinsics.checkNotNullExpressionValue(emptyView, StringDecoder.decode(""));
            emptyView.setVisibility(8);
            View listView = binding.list;
            Intrinsics.checkNotNullExpressionValue(listView, StringDecoder.decode(""));
            listView.setVisibility(0);
            SelectableAdapter selectableAdapter = this.adapter;
            if (selectableAdapter != null) {
                // The list is fetched again here rather than reusing items, so the adapter
                // receives whatever getAudioList() returns at this point.
                selectableAdapter.setItems(FileActivity.Companion.getAudioList());
            }
            // Resetting to zero before summing keeps a repeated bind from adding onto an earlier
            // total.
            this.totalSize = 0L;
            for (ScanItem item : FileActivity.Companion.getAudioList()) {
                this.totalSize += item.getTotalSize();
            }
        }
    }

    @Override
    public DetailBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        DetailBinding binding = DetailBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    /**
     * Flips checked, syncs the toggle, and then applies the new value to every row through
     * selectAll. selectAll runs after the flip, so the rows end up matching the toggle.
     */
    public static final void onRowClick(CacheClearFragment activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        TextView panel = activity.getBinding().panel;
        Intrinsics.checkNotNullExpressionValue(panel, StringDecoder.decode(""));
        panel.setVisibility(activity.checked ? 0 : 8);
        activity.checked = !activity.checked;
        activity.updateToggleState();
        SelectableAdapter selectableAdapter = activity.adapter;
        if (selectableAdapter != null) {
            selectableAdapter.selectAll(activity.checked);
        }
    }

    public final void updateToggleState() {
        // Reads the binding field directly, so this must only be called after the binding exists.
        binding.toggle.setChecked(this.checked);
    }

    /**
     * Does nothing when the adapter is null or nothing is selected, so the dialog never opens for
     * an empty selection.
     */
    public final void showDeleteDialog() {
        SelectableAdapter selectableAdapter = this.adapter;
        if (selectableAdapter != null) {
            ArrayList selected = selectableAdapter.getSelectedItems();
            if (!(selected == null || selected.isEmpty())) {
                // The selection is captured when the dialog opens, not when the user confirms.
                this.dialog = new MessageDialog(this, new ConfirmDeleteCallback(selected));
                MessageDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Runs when the dialog confirms. The 0 passed to super is the arity of this no-argument
     * function.
     */
    final class ConfirmDeleteCallback extends Lambda implements Function0 {
        private final ArrayList selected;

        ConfirmDeleteCallback(ArrayList selected) {
            super(0);
            this.selected = selected;
        }

        @Override
        public Object invoke() {
            onConfirm();
            return Unit.INSTANCE;
        }

        public final void onConfirm() {
            // The dialog is dismissed before cleaning starts, using the instance stored in the
            // activity field.
            MessageDialog current = CacheClearFragment.this.dialog;
            if (current != null) {
                current.dismiss();
            }
            // Once cleaning is done, drop the selected rows and close the screen
            new ProgressReporter(selected) {
                @Override
                public void onProgress(long cleanedSize) {
                    SelectableAdapter selectableAdapter = CacheClearFragment.this.adapter;
                    Iterator iterator;
                    if (selectableAdapter != null) {
                        iterator = selectableAdapter.getSelectedPositions();
                    } else {
                        iterator = null;
                    }
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            int position = ((Number) iterator.next()).intValue();
                            // The adapter field is read again on every pass rather than reusing
                            // selectableAdapter.
                            SelectableAdapter current = CacheClearFragment.this.adapter;
                            if (current != null) {
                                current.removeItem(position);
                            }
                        }
                    }
                    CacheClearFragment.this.finish();
                }
            };
        }
    }

    /**
     * Called by the adapter with a boolean: true shows the delete panel and false removes it from
     * the layout. invoke(Object) unboxes the value and forwards it to the typed overload.
     */
    final class PanelVisibilityCallback extends Lambda implements Function1 {
        PanelVisibilityCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            invoke(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean it) {
            TextView panel = CacheClearFragment.this.getBinding().panel;
            Intrinsics.checkNotNullExpressionValue(panel, StringDecoder.decode(""));
            panel.setVisibility(it ? 0 : 8);
        }
    }

    /**
     * Stores the state reported by the adapter in checked and refreshes the toggle. It does not
     * call selectAll, so the update does not go back into the adapter.
     */
    final class CheckedChangeCallback extends Lambda implements Function1 {
        CheckedChangeCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            invoke(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean it) {
            CacheClearFragment.this.checked = it;
            CacheClearFragment.this.updateToggleState();
        }
    }

    /**
     * The back icon goes through a debounced click and simply finishes the activity.
     */
    final class BackClickCallback extends Lambda implements Function1 {
        BackClickCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            invoke((View) value);
            return Unit.INSTANCE;
        }

        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
            CacheClearFragment.this.finish();
        }
    }

    /**
     * The delete panel's debounced click opens the confirmation dialog through showDeleteDialog.
     */
    final class DeleteClickCallback extends Lambda implements Function1 {
        DeleteClickCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            invoke((View) value);
            return Unit.INSTANCE;
        }

        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
            CacheClearFragment.this.showDeleteDialog();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Launches this activity with an Intent that carries no extras; the screen takes its data
         * from FileActivity.Companion.getAudioList() instead.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            context.startActivity(new Intent(context, CacheClearFragment.class));
        }
    }
}
