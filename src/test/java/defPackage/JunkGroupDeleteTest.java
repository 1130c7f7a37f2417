package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.cache5.TypedScanResult;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.notice.ResourceIds;
import app.notice.core.feature.adapter.BindingViewHolder;
import app.scan2.WhatsAppCache;
import app.scan7.ScanResultConverter;
import app.ui.binding5.ListBinding;

/**
 * A result group and its items: the messenger cache found by its cleaner is listed as a group
 * (ItemListActivity); the group opens ItemManageActivity, check-all selects its items, and delete
 * with confirm removes the file from disk through the scan facade's deleteItems.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UsedApps.InflaterApp.class)
public class JunkGroupDeleteTest {

    @Before
    @After
    public void forgetTheCachedVolumeAndRuleEngine() {
        WhatsAppCache.forgetProcessState();
    }

    @Test
    public void checkedGroupIsDeletedAfterConfirm() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        File junk = WhatsAppCache.install(application);
        TypedScanResult found = WhatsAppCache.scan();
        assertNotNull(found);
        CleanState listed = new ScanResultConverter().lookup(found);
        CleanItem group = new CleanItem();
        group.setLimit(listed.getId());
        group.setTotalSize(listed.getTotalSize());
        group.setChildren(listed.getItems());
        FileActivity.Companion.getImageList().clear();
        FileActivity.Companion.getImageList().add(group);

        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        assertEquals(1, list.cacheStore.getItemCount());
        list.getBinding().recyclerView.measure(0, 0);
        list.getBinding().recyclerView.layout(0, 0, 1080, 1920);
        list.cacheStore.getOnItemClickListener().onItemClick(
                list.getBinding().recyclerView.findViewHolderForAdapterPosition(0), 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        ItemManageActivity manage = Robolectric.buildActivity(ItemManageActivity.class, next).setup().get();
        assertFalse(((TextView) manage.findViewById(ResourceIds.list_title)).getText().toString().isEmpty());
        manage.getBinding().checkAll.performClick();
        assertEquals(1, manage.gridAdapter.getSelectedItems().size());
        manage.getBinding().bottomBar.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(ResourceIds.btn_confirm).performClick();

        long end = System.currentTimeMillis() + 30000;
        while (!manage.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(manage.isFinishing());
        assertFalse(junk.exists());
    }

    @Test
    public void groupSizeKeepsItsFraction() {
        CleanItem group = new CleanItem();
        group.setTotalSize(3L << 29);
        group.setChildren(new ArrayList<>(Collections.singletonList(new ScanItem())));
        FileActivity.Companion.getImageList().clear();
        FileActivity.Companion.getImageList().add(group);

        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        list.getBinding().recyclerView.measure(0, 0);
        list.getBinding().recyclerView.layout(0, 0, 1080, 1920);
        BindingViewHolder<?> row = (BindingViewHolder<?>) list.getBinding().recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("1.5", ((ListBinding) row.getBinding()).sizeText.getText().toString());
    }
}
