/*
 * Lists the cleanable groups held in FileActivity's companion image list, with their combined size
 * shown as a subtitle. When the binding is created, a CacheStore adapter is attached to the
 * recycler view. The adapter is filled only with groups that have children and a positive total
 * size. If the source list is null or empty, the title view is shown instead. Tapping a row clears
 * the static scanItems list, refills it with that group's children, and opens ItemManageActivity
 * with the group's limit value.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base2.BaseBindingActivity;
import app.ui.base2.StatusBarPadding;
import app.sdk.core.common.StringDecoder;
import app.notice.core.feature.adapter.BaseAdapter;
import app.ui.binding5.ItemDetailBinding;
import app.core.core.ui.list.core.CacheStore;
import app.util4.FileSizeFormatter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;


public final class ItemListActivity extends BaseBindingActivity<ItemDetailBinding> {
    public static final Companion companion = new Companion(null);
    /**
     * Static, so it is shared by every instance and outlives this activity; it holds the children
     * of the most recently tapped group.
     */
    public static final ArrayList<app.clean.junk.ScanItem> scanItems = new ArrayList<>();
    /**
     * Assigned in onBindingCreated and null before then, which is why the click handler and the
     * list filling check it.
     */
    public CacheStore cacheStore;

    public ItemListActivity() {
        StringDecoder.decode("");
    }

    /**
     * Called from the close button's click lambda.
     */
    public static final void onCloseClick(ItemListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.finish();
    }

    public static final ArrayList accessScanItems() {
        return scanItems;
    }

    /**
     * Lets the anonymous click listener and the companion reach the adapter.
     */
    public static final CacheStore accessCacheStore(ItemListActivity itemListActivity) {
        return itemListActivity.cacheStore;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBindingCreated(ItemDetailBinding viewBinding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(viewBinding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        StatusBarPadding.apply(viewBinding);
        // Sets up the row layout before the adapter is attached further down.
        viewBinding.close.setOnClickListener(view -> onCloseClick(this, view));
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CacheStore store = new CacheStore(this);
        cacheStore = store;
        if (store != null) {
            store.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                    Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
                    // Clearing first means the shared list holds only the tapped group's children,
                    // with nothing left over from earlier taps.
                    ItemListActivity.companion.getItems().clear();
                    ArrayList<app.clean.junk.ScanItem> items = ItemListActivity.companion.getItems();
                    BaseAdapter adapter = ItemListActivity.accessCacheStore(ItemListActivity.this);
                    app.clean.junk.CleanItem cleanItem;
                    ArrayList<app.clean.junk.ScanItem> groupItems;
                    // If the adapter, the item at that position or its children are null, an empty
                    // list is used instead, so addAll still runs and the shared list ends up
                    // empty.
                    if (adapter == null
                            || (cleanItem = (app.clean.junk.CleanItem) adapter.getItemAt(position)) == null
                            || (groupItems = cleanItem.getChildren()) == null) {
                        groupItems = new ArrayList<>();
                    }
                    items.addAll(groupItems);
                    ItemManageActivity.Launcher launcher = ItemManageActivity.Companion;
                    ItemListActivity itemListActivity = ItemListActivity.this;
                    BaseAdapter adapter2 = ItemListActivity.accessCacheStore(itemListActivity);
                    app.clean.junk.CleanItem cleanItem2;
                    int type;
                    // The tapped group's limit becomes the type passed to the launcher, falling
                    // back to 0 when the adapter or item is missing.
                    if (adapter2 != null
                            && (cleanItem2 = (app.clean.junk.CleanItem) adapter2.getItemAt(position)) != null) {
                        type = cleanItem2.getLimit();
                    } else {
                        type = 0;
                    }
                    launcher.start(itemListActivity, type);
                }
            });
        }
        viewBinding.recyclerView.setAdapter(cacheStore);
        // A null or empty source skips the size sum and the filtering, and goes to the branch that
        // shows the title view.
        Collection groups = FileActivity.Companion.getImageList();
        boolean isEmpty = groups == null || groups.isEmpty();
        if (!isEmpty) {
            Iterable<app.clean.junk.CleanItem> iterable = FileActivity.Companion.getImageList();
            // Sums every group, including those filtered out below; for example, groups of 1024, 0
            // and 2048 bytes give 3072 for the subtitle.
            long totalSize = 0L;
            if (iterable != null) {
                for (app.clean.junk.CleanItem cleanItem : iterable) {
                    totalSize += cleanItem.getTotalSize();
                }
            }
            binding.subtitle.setText(FileSizeFormatter.formatSize(totalSize));
            Iterable<app.clean.junk.CleanItem> iterable2 = FileActivity.Companion.getImageList();
            // only groups that have entries and a size above zero are listed
            ArrayList list = new ArrayList<>();
            for (Object element : iterable2) {
                app.clean.junk.CleanItem it = (app.clean.junk.CleanItem) element;
                Collection groupItems = it.getChildren();
                if (!(groupItems == null || groupItems.isEmpty()) && it.getTotalSize() > 0L) {
                    list.add(element);
                }
            }
            BaseAdapter adapter = cacheStore;
            if (adapter != null) {
                adapter.setItems(list);
            }
            View recyclerView = getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(""));
            // 0 is View.VISIBLE and 8 is View.GONE, so the list is shown and the title hidden.
            recyclerView.setVisibility(0);
            View view = getBinding().title;
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            view.setVisibility(8);
        } else {
            // On an empty source the adapter gets an empty list and only the title is made
            // visible; the subtitle and the recycler's visibility are left as they are.
            BaseAdapter adapter2 = cacheStore;
            if (adapter2 != null) {
                adapter2.setItems(new ArrayList<>());
            }
            View view2 = getBinding().title;
            Intrinsics.checkNotNullExpressionValue(view2, StringDecoder.decode(""));
            view2.setVisibility(0);
        }
    }

    @Override
    public ItemDetailBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        // The inflated binding is returned so the base class can pass it to onBindingCreated.
        ItemDetailBinding itemBinding = ItemDetailBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(itemBinding, StringDecoder.decode(""));
        return itemBinding;
    }

    /**
     * Gives other screens the shared scanItems list and a way to open this activity.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ArrayList<app.clean.junk.ScanItem> getItems() {
            return ItemListActivity.accessScanItems();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            // The intent carries no extras; the list contents come from FileActivity's companion
            // instead.
            context.startActivity(new Intent(context, ItemListActivity.class));
        }
    }
}
