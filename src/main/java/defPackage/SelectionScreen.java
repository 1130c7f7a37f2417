/*
 * Shows the items returned by FileActivity.Companion.getApkList() in a selectable list, lets the
 * user select some or all of them, and after a confirmation dialog removes the selected rows and
 * closes. onBindingCreated gives the adapter two callbacks that keep the action bar's visibility
 * and the select-all box in step with the adapter's selection. The adapter, dialog and allChecked
 * fields are shared by the click handlers and those callbacks. Deletion runs from confirmDelete,
 * which builds a MessageDialog whose callback dismisses it and hands the selected items to a
 * ProgressReporter.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.ui.base2.BaseBindingActivity;
import app.ui.base2.StatusBarPadding;
import app.ui.base2.popup.PopupDialog;
import app.sdk.core.common.StringDecoder;
import app.notice.ProgressReporter;
import app.notice.adapter.SelectableAdapter;
import app.ui.binding5.DetailBinding;
import app.ui.util.SpacingDecoration;
import app.recycler.adapter.MessageDialog;
import app.notice.core.feature.adapter.BaseAdapter;
import app.clean.junk.ScanItem;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.ui2.ViewExtKt;
import app.ui.compat.DisplayUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionScreen extends BaseBindingActivity<DetailBinding> {

    /**
     * Shared launcher; its start builds an explicit Intent for this screen from any Context.
     */
    public static final Launcher Companion = new Launcher(null);
    public SelectableAdapter adapter;
    public MessageDialog dialog;
    /**
     * Mirrors the select-all box; after every change, updateCheckState must run to push the value
     * to the view.
     */
    public boolean allChecked;
    /**
     * Sum of getTotalSize over every listed item, rebuilt in onBindingCreated; it stays 0 when the
     * list is null or empty because of the early return.
     */
    public long totalSize;

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            // Fails fast on a null context before any Intent is built.
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            context.startActivity(new Intent(context, SelectionScreen.class));
        }
    }

    public final void updateCheckState() {
        binding.selectAllBox.setChecked(allChecked);
    }

    @Override
    public void onBindingCreated(DetailBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        // The status bar is made translucent first, so the padding applied next keeps content
        // below it; light mode then sets the status bar icon style.
        QMUIStatusBarHelper.translucent(this);
        StatusBarPadding.apply(binding);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first callback shows or hides the action bar from a Boolean, and the second stores
        // allChecked and refreshes the box, so selection changes inside the adapter reach this
        // screen.
        adapter = new SelectableAdapter(this, new RecipeDetailActivity(), new ThemeCategoryActivity());

        binding.recyclerView.addItemDecoration(new SpacingDecoration(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(96)));
        // On a fresh instance allChecked is false, so the box starts unchecked before the adapter
        // is attached.
        updateCheckState();
        binding.recyclerView.setAdapter(adapter);
        binding.selectAllBox.setOnClickListener(v -> onToggleClick(this, v));
        ImageView backButton = binding.backButton;
        Intrinsics.checkNotNullExpressionValue(backButton, StringDecoder.decode(""));
        // In the generated default helper, mask 1 makes the default debounce interval replace the
        // 0L passed.
        ViewExtKt.setDebouncedClick$default(backButton, 0L, new FanShopFragment(), 1, null);

        binding.actionBar.setOnClickListener(v -> onDeleteClick(this, v));

        Collection collection = FileActivity.Companion.getApkList();
        // A null or empty list shows only the empty view and returns, so the adapter gets no items
        // and totalSize keeps its initial value.
        if (collection == null || collection.isEmpty()) {
            View emptyView = binding.emptyView;
            Intrinsics.checkNotNullExpressionValue(emptyView, StringDecoder.decode(""));
            emptyView.setVisibility(View.VISIBLE);
            View actionBar = binding.actionBar;
            Intrinsics.checkNotNullExpressionValue(actionBar, StringDecoder.decode(""));
            actionBar.setVisibility(View.GONE);
            View recyclerView = binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(""));
            recyclerView.setVisibility(View.GONE);
            return;
        }

        View emptyView = binding.emptyView;
        Intrinsics.checkNotNullExpressionValue(emptyView, StringDecoder.decode(""));
        emptyView.setVisibility(View.GONE);
        View recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(""));
        recyclerView.setVisibility(View.VISIBLE);
        // The list is fetched again here rather than reusing collection.
        if (adapter != null) {
            adapter.setItems(FileActivity.Companion.getApkList());
        }
        this.totalSize = 0L;
        // For example, items of 1000 and 2500 give a totalSize of 3500.
        for (ScanItem scanItem : FileActivity.Companion.getApkList()) {
            this.totalSize += scanItem.getTotalSize();
        }
    }

    public static final void onToggleClick(SelectionScreen activity, View v) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        View actionBar = activity.getBinding().actionBar;
        Intrinsics.checkNotNullExpressionValue(actionBar, StringDecoder.decode(""));
        // Visibility is chosen from the value before the flip: false leads to GONE and then true,
        // while true leads to VISIBLE and then false.
        actionBar.setVisibility(!activity.allChecked ? View.GONE : View.VISIBLE);
        activity.allChecked = !activity.allChecked;
        activity.updateCheckState();
        SelectableAdapter adapter = activity.adapter;
        if (adapter != null) {
            // The adapter receives the flipped value.
            adapter.selectAll(activity.allChecked);
        }
    }

    public static final void onDeleteClick(SelectionScreen activity, View v) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.confirmDelete();
    }

    /**
     * Returns silently when there is no adapter or nothing is selected; otherwise each call
     * creates a new dialog and replaces the dialog field.
     */
    public final void confirmDelete() {
        final ArrayList selectedItems;
        SelectableAdapter adapter = this.adapter;
        if (adapter != null) {
            selectedItems = adapter.getSelectedItems();
        } else {
            selectedItems = null;
        }
        if (selectedItems == null || selectedItems.isEmpty()) {
            return;
        }

        // The callback keeps the selection list taken at this moment, not one read later.
        this.dialog = new MessageDialog(this, new ThemeApplier(selectedItems));
        MessageDialog messageDialog = this.dialog;
        if (messageDialog != null) {
            messageDialog.show();
        }
    }

    @Override
    public DetailBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        DetailBinding inflate = DetailBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    /**
     * Casts its argument to Boolean, so any other argument type makes invoke throw.
     */
    public final class RecipeDetailActivity extends Lambda implements Function1 {
        RecipeDetailActivity() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            setVisible(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        public final void setVisible(boolean visible) {
            View actionBar = SelectionScreen.this.getBinding().actionBar;
            Intrinsics.checkNotNullExpressionValue(actionBar, StringDecoder.decode(""));
            actionBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shares the cast on its argument; writes the outer allChecked directly, so the flip in
     * onToggleClick does not run here.
     */
    public final class ThemeCategoryActivity extends Lambda implements Function1 {
        ThemeCategoryActivity() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            setAllChecked(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        public final void setAllChecked(boolean allChecked) {
            SelectionScreen.this.allChecked = allChecked;
            SelectionScreen.this.updateCheckState();
        }
    }

    /**
     * Back-button handler that closes this screen.
     */
    public final class FanShopFragment extends Lambda implements Function1 {
        FanShopFragment() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((View) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
            SelectionScreen.this.finish();
        }
    }

    /**
     * Callback given to the confirmation dialog; it runs only when the dialog invokes it.
     */
    public final class ThemeApplier extends Lambda implements Function0 {
        private final ArrayList selectedItems;

        ThemeApplier(ArrayList selectedItems) {
            super(0);
            this.selectedItems = selectedItems;
        }

        @Override
        public Object invoke() {
            dismissAndDelete();
            return Unit.INSTANCE;
        }

        public final void dismissAndDelete() {
            // Reads the current dialog field, which confirmDelete set just before showing, and
            // dismisses it before deleting.
            PopupDialog popupDialog = SelectionScreen.this.dialog;
            if (popupDialog != null) {
                popupDialog.dismiss();
            }
            // The selected items go to the reporter's constructor; the override below runs when
            // onProgress is called.
            new ProgressReporter(selectedItems) {
                // Removes the selected rows, shows a notice and closes the screen
                @Override
                public void onProgress(long progress) {
                    Iterator it;
                    SelectableAdapter adapter = SelectionScreen.this.adapter;
                    if (adapter != null) {
                        it = adapter.getSelectedPositions();
                    } else {
                        it = null;
                    }
                    if (it != null) {
                        // Positions are removed one by one in the order the adapter's iterator
                        // yields them.
                        while (it.hasNext()) {
                            int intValue = ((Number) it.next()).intValue();
                            BaseAdapter adapter2 = SelectionScreen.this.adapter;
                            if (adapter2 != null) {
                                adapter2.removeItem(intValue);
                            }
                        }
                    }

                    // Called with this screen, a decoded string and 0 just before finish closes
                    // the screen.
                    app.fileopener.Lambda.attributes(SelectionScreen.this, StringDecoder.decode("h+nUnfzWn9f9hP7t"), 0);
                    SelectionScreen.this.finish();
                }
            };
        }
    }
}
