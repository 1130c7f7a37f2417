package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.cache.scan.CacheScanEngine;
import app.cache5.StorageVolumes;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.scan.ScanType;
import app.notice.ResourceIds;
import app.scan.ScanResultWait;
import app.scan2.WhatsAppScanEngine;
import app.scan7.ScanResultConverter;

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
        StorageVolumes.cachedPrimaryVolume = null;
        CacheScanEngine.instance = null;
    }

    @Test
    public void checkedGroupIsDeletedAfterConfirm() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(application, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(application.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(application.getPackageManager()).installPackage(whatsapp);
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.whatsapp/cache");
        cache.mkdirs();
        File junk = new File(cache, "thumb_0001.tmp");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3000]);
        }
        ScanResultWait wait = new ScanResultWait();
        WhatsAppScanEngine.INSTANCE.scan(ScanType.WHATSAPP, wait);
        assertTrue(wait.await(30));
        TypedScanResult found = wait.result();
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
}
