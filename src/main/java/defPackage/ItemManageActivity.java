/*
 * Shows scanned items for review and deletion, either as a vertical list of the top-level items or
 * as a three-column grid of their children, chosen by a boolean extra that Launcher sets only when
 * the mode is 1036. onBindingCreated reads the extras, sets the title and toggle text, builds one
 * of the two adapters and wires the toggle, bottom bar and close button. The adapter callbacks
 * report selection state back through allChecked and the bottom bar's visibility. Tapping the
 * bottom bar opens a confirmation dialog, and confirming shows a non-cancelable loading dialog and
 * hands the selection to ScanEngine. A finish callback then dismisses the loading dialog, sets
 * result -1 (Activity.RESULT_OK) and closes the screen.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.base2.BaseBindingActivity;
import app.ui.base2.StatusBarPadding;
import app.ui.base2.popup.PopupDialog;

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutIds;
import app.notice.StringResIds;
import app.notice.core.feature.adapter.BaseAdapter;
import app.core.ui.view.StyleIds;
import app.ui.binding5.SelectableListBinding;
import app.recycler.adapter.MessageDialog;
import app.ui.widget.notice.list.adapter.SelectionAdapter;
import app.core.ui.view.item.adapter.ListAdapter;

import loading.widget.dialog.AttrIds;

import app.clean.ScanEngine;
import app.clean.scan.ScanListener;
import app.clean.junk.ScanItem;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Only one of listAdapter and gridAdapter is created per instance, chosen by isListMode, so every
 * handler null-checks the adapter it works with.
 */
public final class ItemManageActivity extends BaseBindingActivity<SelectableListBinding> {
    /**
     * Intent extra key for the int mode; Launcher.start writes it and onBindingCreated reads it
     * back.
     */
    public static final String MODE_KEY = StringDecoder.decode("");
    /**
     * Intent extra key for the list-mode flag, written by Launcher.start and read into isListMode.
     */
    public static final String ALLOW_MULTI_KEY = StringDecoder.decode("");
    /**
     * Entry point for opening this screen with the right extras already set.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * True selects the linear list and listAdapter; false selects the grid and gridAdapter, both
     * here and in showDeleteConfirm.
     */
    public boolean isListMode;

    /**
     * Kept in a field so the confirm action, which runs from inside the dialog, can dismiss it
     * before deleting.
     */
    public MessageDialog deleteDialog;

    public ListAdapter listAdapter;

    public SelectionAdapter gridAdapter;

    /**
     * Only 1036 and 1037 get their own title and toggle text; any other value falls back to the
     * default pair.
     */
    public int mode;

    /**
     * Mirrors the check-all toggle; it is flipped by toggle taps and overwritten by the adapters'
     * all-selected callbacks, then pushed to the view through updateCheckBox.
     */
    public boolean allChecked;

    /**
     * Replaced on every showLoading call and read back by the finish callbacks so they dismiss the
     * dialog that is currently showing.
     */
    public AttrIds loadingDialog;

    public ItemManageActivity() {
        StringDecoder.decode("");
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onBindingCreated(SelectableListBinding binding, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(binding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        StatusBarPadding.apply(binding);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Both extras fall back to defaults when absent, so an intent built without Launcher opens
        // in grid mode with the default title (mode 0).
        isListMode = getIntent().getBooleanExtra(ALLOW_MULTI_KEY, false);
        mode = getIntent().getIntExtra(MODE_KEY, 0);

        // Example: mode 1037 gives the delete title with the check-all text, and since Launcher
        // only sets the list flag for 1036, that screen uses the grid.
        switch (mode) {
            case 1036:
                binding.title.setText(getString(StringResIds.LEFT_TITLE));
                binding.checkAll.setText(getString(StringResIds.RIGHT_TITLE));
                break;
            case 1037:
                binding.title.setText(getString(StringResIds.DELETE_TITLE));
                binding.checkAll.setText(getString(StringResIds.CHECK_ALL));
                break;
            default:
                binding.title.setText(getString(StringResIds.ITEM_NAME));
                binding.checkAll.setText(getString(StringResIds.CHECK_ALL));
                break;
        }

        if (isListMode) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // The list adapter calls this with whether anything is selected; the delete bar is
            // shown (0, View.VISIBLE) or removed from layout (8, View.GONE) to match.
            final class ListCheckCallback extends Lambda implements Function1 {
                public ListCheckCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    onResult((Boolean) value);
                    return Unit.INSTANCE;
                }

                public final void onResult(boolean it) {
                    View bottomBar = ItemManageActivity.this.getBinding().bottomBar;
                    Intrinsics.checkExpressionValueIsNotNull(bottomBar, StringDecoder.decode(""));
                    bottomBar.setVisibility(it ? 0 : 8);
                }
            }

            // The list adapter calls this with whether every item is selected, which keeps the
            // toggle in step when the user selects or clears items one by one.
            final class ListModeCallback extends Lambda implements Function1 {
                public ListModeCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    onResult((Boolean) value);
                    return Unit.INSTANCE;
                }

                public final void onResult(boolean it) {
                    ItemManageActivity.this.allChecked = it;
                    ItemManageActivity.this.updateCheckBox();
                }
            }

            // IgnoreListValues fills the adapter's two-int callback slot with a handler that does
            // nothing.
            listAdapter = new ListAdapter(this,
                    new ListCheckCallback(),
                    new ListModeCallback(),
                    IgnoreListValues.INSTANCE);
            binding.recyclerView.setAdapter(listAdapter);
            if (listAdapter != null) {
                // The items come from ItemListActivity.companion, which this screen reads but does
                // not replace; list mode shows these top-level items directly.
                listAdapter.setItems(ItemListActivity.companion.getItems());
            }
            ListAdapter lit = this.listAdapter;
            if (lit != null) {
                // loadAll is only reached after setItems has handed the items to the adapter.
                lit.loadAll();
            }

            // Syncs the toggle with the initial allChecked value of false before any tap.
            updateCheckBox();
            binding.checkAll.setOnClickListener(view -> onToggleAllClick(this, view));
        }
        else {
            // Grid mode lays the children out three per row.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

            // Same role as ListCheckCallback, for the grid adapter: shows or hides the delete bar
            // as the selection becomes non-empty or empty.
            final class GridCheckCallback extends Lambda implements Function1 {
                public GridCheckCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    onResult((Boolean) value);
                    return Unit.INSTANCE;
                }

                public final void onResult(boolean it) {
                    View bottomBar = ItemManageActivity.this.getBinding().bottomBar;
                    Intrinsics.checkExpressionValueIsNotNull(bottomBar, StringDecoder.decode(""));
                    bottomBar.setVisibility(it ? 0 : 8);
                }
            }

            // Same role as ListModeCallback: stores whether every grid child is selected and
            // refreshes the toggle.
            final class GridModeCallback extends Lambda implements Function1 {
                public GridModeCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    onResult((Boolean) value);
                    return Unit.INSTANCE;
                }

                public final void onResult(boolean it) {
                    ItemManageActivity.this.allChecked = it;
                    ItemManageActivity.this.updateCheckBox();
                }
            }

            gridAdapter = new SelectionAdapter(this,
                    new GridCheckCallback(),
                    new GridModeCallback());

            if (gridAdapter != null) {
                // Item taps are routed to IgnoreGridItemClick, whose handler only checks its
                // argument.
                gridAdapter.setOnItemClickListener(new IgnoreGridItemClick());
            }
            binding.recyclerView.setAdapter(gridAdapter);

            // Flattens the children of every top-level item into one grid list; items whose
            // children are null add nothing, so items with 2 and 3 children yield 5 cells.
            ArrayList allChildren = new ArrayList<>();
            for (ScanItem item : ItemListActivity.companion.getItems()) {
                ArrayList<ScanItem> children = item.getChildren();
                if (children != null) {
                    allChildren.addAll(children);
                }
            }
            if (gridAdapter != null) {
                gridAdapter.setItems(allChildren);
            }

            updateCheckBox();
            // Grid mode toggles through onCheckAllClick, which also drives the bottom bar, whereas
            // list mode uses onToggleAllClick.
            binding.checkAll.setOnClickListener(view -> onCheckAllClick(this, view));
        }

        // Both modes share the delete and close handlers; the delete handler branches on
        // isListMode itself.
        binding.bottomBar.setOnClickListener(view -> onDeleteButtonClick(this, view));
        binding.closeButton.setOnClickListener(view -> onCloseClick(this, view));
    }

    @Override
    public SelectableListBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkParameterIsNotNull(inflater, StringDecoder.decode(""));
        SelectableListBinding inflated = SelectableListBinding.inflate(inflater);
        Intrinsics.checkExpressionValueIsNotNull(inflated, StringDecoder.decode(""));
        return inflated;
    }

    /**
     * List-mode toggle: flips allChecked, refreshes the toggle, then passes the new state to the
     * list adapter's getModeKey; unlike onCheckAllClick it leaves the bottom bar to the adapter's
     * own callback.
     */
    public static final void onToggleAllClick(ItemManageActivity activity, View it) {
        Intrinsics.checkParameterIsNotNull(activity, StringDecoder.decode(""));
        activity.allChecked = !activity.allChecked;
        activity.updateCheckBox();
        boolean checked = activity.allChecked;
        if (checked) {
            ListAdapter adapter = activity.listAdapter;
            if (adapter != null) {
                adapter.getModeKey(true);
            }
        } else {
            ListAdapter adapter = activity.listAdapter;
            if (adapter != null) {
                adapter.getModeKey(false);
            }
        }
    }

    /**
     * The single place where allChecked is written to the toggle view; callers must update the
     * field first and then call this.
     */
    public final void updateCheckBox() {
        this.binding.checkAll.setChecked(this.allChecked);
    }

    /**
     * Grid-mode toggle: from false a tap sets allChecked true, shows the bar and selects every
     * child; a second tap sets it false, hides the bar and clears the selection.
     */
    public static final void onCheckAllClick(ItemManageActivity activity, View it) {
        Intrinsics.checkParameterIsNotNull(activity, StringDecoder.decode(""));
        activity.allChecked = !activity.allChecked;
        activity.updateCheckBox();
        if (activity.allChecked) {
            View bottomBar = activity.getBinding().bottomBar;
            Intrinsics.checkExpressionValueIsNotNull(bottomBar, StringDecoder.decode(""));
            bottomBar.setVisibility(View.VISIBLE);
            SelectionAdapter adapter = activity.gridAdapter;
            if (adapter != null) {
                SelectionAdapter.setAllDefault(adapter, true, false, 2, null);
            }
        } else {
            View bottomBar = activity.getBinding().bottomBar;
            Intrinsics.checkExpressionValueIsNotNull(bottomBar, StringDecoder.decode(""));
            bottomBar.setVisibility(View.GONE);
            SelectionAdapter adapter = activity.gridAdapter;
            if (adapter != null) {
                SelectionAdapter.setAllDefault(adapter, false, false, 2, null);
            }
        }
    }

    public static final void onDeleteButtonClick(ItemManageActivity activity, View it) {
        Intrinsics.checkParameterIsNotNull(activity, StringDecoder.decode(""));
        activity.showDeleteConfirm();
    }

    /**
     * Silently returns when the adapter for the current mode is null, its selection is null or the
     * selection is empty, so the confirmation never appears with nothing to delete.
     */
    public final void showDeleteConfirm() {
        if (isListMode) {
            ListAdapter adapter = this.listAdapter;
            if (adapter != null) {
                // The returned selection is captured here and used by the confirm action when it
                // runs later.
                final ArrayList items = adapter.getSelectedItems();
                if (items != null) {
                    if (items.isEmpty()) {
                        return;
                    }

                    // Runs when the user confirms: closes the confirmation, shows the loading
                    // dialog, starts deletion with a callback that finishes the screen, then makes
                    // one further call with this activity.
                    final class ListDeleteAction extends Lambda implements Function0 {
                        public ListDeleteAction() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            PopupDialog confirm = ItemManageActivity.this.deleteDialog;
                            if (confirm != null) {
                                confirm.dismiss();
                            }

                            ItemManageActivity.this.showLoading();
                            ItemManageActivity.this.deleteItems(items,
                                    new FinishAfterListDelete(ItemManageActivity.this));

                            app.fileopener.Lambda.attributes(ItemManageActivity.this,
                                    StringDecoder.decode(""), 0);
                        }
                    }

                    MessageDialog confirmDialog = new MessageDialog(this, new ListDeleteAction());
                    // Assigned before show so perform can find and dismiss this dialog when it is
                    // confirmed.
                    this.deleteDialog = confirmDialog;
                    if (confirmDialog != null) {
                        confirmDialog.setMessage(StringDecoder.decode(""));
                    }

                    if (this.deleteDialog != null) {
                        this.deleteDialog.show();
                    }
                }
            }
        } else {
            // Grid branch mirrors the list branch but shows the dialog without setting a message.
            SelectionAdapter adapter = this.gridAdapter;
            if (adapter != null) {
                final ArrayList items = adapter.getSelectedItems();
                if (items != null) {
                    if (items.isEmpty()) {
                        return;
                    }

                    // Grid counterpart of ListDeleteAction: dismiss, show loading, delete with
                    // FinishAfterGridDelete.
                    final class GridDeleteAction extends Lambda implements Function0 {
                        public GridDeleteAction() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            PopupDialog confirm = ItemManageActivity.this.deleteDialog;
                            if (confirm != null) {
                                confirm.dismiss();
                            }

                            ItemManageActivity.this.showLoading();
                            ItemManageActivity.this.deleteItems(items,
                                    new FinishAfterGridDelete(ItemManageActivity.this));
                        }
                    }

                    MessageDialog confirmDialog = new MessageDialog(this, new GridDeleteAction());
                    this.deleteDialog = confirmDialog;
                    if (confirmDialog != null) {
                        confirmDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Builds a new loading dialog each call; making it non-cancelable keeps Back from dismissing
     * it while deletion is running.
     */
    public final void showLoading() {
        AttrIds loading = new AttrIds(this, StyleIds.loading_dialog);
        this.loadingDialog = loading;
        if (loading != null) {
            loading.setContentView(LayoutIds.layout_loading_item);
        }

        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        Dialog shown = this.loadingDialog;
        if (shown != null) {
            shown.show();
        }
    }

    /**
     * Hands the list to ScanEngine; callback runs each time onProgress is reported and may be
     * null, while the failed paths given to onFiles are only null-checked.
     */
    public final void deleteItems(ArrayList<ScanItem> list, final Function0<Unit> callback) {
        ScanEngine.Companion.deleteItems(list, new ScanListener() {
            @Override
            public void onProgress(long clearedSize, boolean isWeChatScan) {
                Function0<Unit> done = callback;
                if (done != null) {
                    done.invoke();
                }
            }

            @Override
            public void onFiles(List<String> failedList, long clearedSize) {
                Intrinsics.checkParameterIsNotNull(failedList, StringDecoder.decode(""));
            }
        });
    }

    /**
     * Lets the static finish callbacks reach the current loading dialog.
     */
    public final AttrIds getLoadingDialogValue() {
        return this.loadingDialog;
    }

    /**
     * Closes the screen without setting a result, unlike the delete path, which sets -1 first.
     */
    public static final void onCloseClick(ItemManageActivity activity, View it) {
        Intrinsics.checkParameterIsNotNull(activity, StringDecoder.decode(""));
        activity.finish();
    }

    /**
     * Example: start(ctx, 1036) puts list flag true and mode 1036, opening list mode; start(ctx,
     * 1037) puts false, opening the grid.
     */
    public static final class Launcher {
        public Launcher() {}

        /**
         * Extra constructor that takes a marker and simply delegates to the no-argument one;
         * Companion is built through it.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context ctx, int mode) {
            Intrinsics.checkParameterIsNotNull(ctx, StringDecoder.decode(""));
            Intent intent = new Intent(ctx, ItemManageActivity.class);
            intent.putExtra(this.getAllowMultiKey(), mode == 1036);
            intent.putExtra(this.getModeKeyName(), mode);
            ctx.startActivity(intent);
        }

        public final String getAllowMultiKey() {
            return ItemManageActivity.getAllowMultiKey();
        }

        public final String getModeKeyName() {
            return ItemManageActivity.getModeKey();
        }
    }

    public static final String getAllowMultiKey() {
        return ALLOW_MULTI_KEY;
    }

    public static final String getModeKey() {
        return MODE_KEY;
    }

    /**
     * Completion step after a list-mode delete: dismisses the loading dialog if one exists,
     * reports -1 (Activity.RESULT_OK) to the caller, and finishes.
     */
    public static final class FinishAfterListDelete extends Lambda implements Function0 {
        public final ItemManageActivity activity;

        public FinishAfterListDelete(ItemManageActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
        }

        public final void perform() {
            AttrIds loading = this.activity.getLoadingDialogValue();
            if (loading != null) {
                loading.dismiss();
            }

            this.activity.setResult(-1);
            this.activity.finish();
        }
    }

    /**
     * Click listener that only requires a non-null view holder and ignores the position.
     */
    public static final class IgnoreGridItemClick implements BaseAdapter.OnItemClickListener {
        @Override
        public void onItemClick(RecyclerView.ViewHolder s, int pos) {
            Intrinsics.checkParameterIsNotNull(s, StringDecoder.decode("Cg4YEAAA"));
        }
    }

    // Callback for the list adapter that ignores both values.
    public static final class IgnoreListValues extends Lambda implements Function2 {
        public static final IgnoreListValues INSTANCE = new IgnoreListValues();

        public IgnoreListValues() {
            super(2);
        }

        /**
         * Both arguments are unboxed as Number, so the adapter must pass numeric values or the
         * cast throws ClassCastException.
         */
        @Override
        public Object invoke(Object first, Object second) {
            this.handle(((Number) first).intValue(), ((Number) second).intValue());
            return Unit.INSTANCE;
        }

        public final void handle(int first, int second) {
        }
    }

    /**
     * Same completion steps as FinishAfterListDelete, used after a grid-mode delete.
     */
    public static final class FinishAfterGridDelete extends Lambda implements Function0 {
        public final ItemManageActivity activity;

        public FinishAfterGridDelete(ItemManageActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
        }

        public final void perform() {
            AttrIds loading = this.activity.getLoadingDialogValue();
            if (loading != null) {
                loading.dismiss();
            }

            this.activity.setResult(-1);
            this.activity.finish();
        }
    }
}
