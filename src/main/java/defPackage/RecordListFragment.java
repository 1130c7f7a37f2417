/*
 * Shows a list screen whose rows come from a static list shared by every instance and reachable
 * through the nested companion. Callers open it with companion.start(context). onBindingCreated
 * then makes the status bar translucent with light mode and pads the layout. It also wires the
 * back button to finish the activity and binds the adapter to the list. Items must be in the list
 * before the screen binds, because setItems is called only once, there.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import app.ui.base2.BaseBindingActivity;
import app.ui.base2.StatusBarPadding;
import app.pages.databinding.PagesBinding;
import app.shared.stub.ui.adapter.ActionType;
import app.ui.list.adapter.base.BaseListAdapter;
import app.power.ChunkState;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 列表页面：以 RecyclerView 展示静态列表 {@code items}。
 */
public final class RecordListFragment extends BaseBindingActivity<PagesBinding> {
    /**
     * Static, so it outlives any one activity and is shared by every instance and by the
     * companion.
     */
    public static final ArrayList<ChunkState> items = new ArrayList<>();
    public ActionType adapter;

    @Override
    public PagesBinding createBinding(LayoutInflater layoutInflater) {
        return PagesBinding.inflate(layoutInflater);
    }

    @Override
    public void onBindingCreated(PagesBinding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        StatusBarPadding.apply(binding);

        // Routed through the static helper, whose only work is to finish this activity.
        getBinding().backButton.setOnClickListener(it -> onBackClick(this, it));

        adapter = new ActionType(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        BaseListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            // Passes the shared static list at bind time; the shown code does not pass it to the
            // adapter again.
            listAdapter.setItems(items);
        }
    }

    public static final void onBackClick(RecordListFragment recordListFragment, View it) {
        Intrinsics.checkNotNullParameter(recordListFragment, StringDecoder.decode(""));
        recordListFragment.finish();
    }

    public static final class ActionItem {
        /**
         * Opens this activity from the given context; a null context fails the null check before
         * the intent is built.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            context.startActivity(new Intent(context, RecordListFragment.class));
        }

        public final ArrayList<ChunkState> getItems() {
            return RecordListFragment.getItems();
        }

        public ActionItem() {
        }

        /**
         * The marker argument is ignored; this constructor only chains to the no-argument one.
         */
        public ActionItem(DefaultConstructorMarker configHolder) {
            this();
        }
    }

    public static final ArrayList getItems() {
        return items;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static final ActionItem companion = new ActionItem((DefaultConstructorMarker) null);
}
