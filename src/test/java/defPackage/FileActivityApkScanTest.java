package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

import com.airbnb.lottie.LottieTask;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.cache5.ScanResultCache;
import app.clean.ScanEngine;
import app.duplicate.DuplicateFilesTest;
import app.notice.ResourceIds;
import app.scan.MediaRows;
import app.scan.StorageWalkTest;
import app.scan4.ImageResultGroupsTest;
import app.sdk.core.common.StringDecoder;

/**
 * FileActivity for APKs (type 0) with no recent scan scans through the facade: the APK provider
 * runs the deep clean, whose storage walk files the archive (and not the document beside it) as an
 * APK (101); FileActivity keeps it in its APK list and opens the APK list screen (SelectionScreen),
 * where select-all and a confirmed delete remove the archive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UsedApps.InflaterApp.class)
public class FileActivityApkScanTest {

    /** The deep clean's queues, cached results and installed packages are kept process-wide. */
    @Before
    @After
    public void forgetResult() throws Exception {
        ScanResultCache.INSTANCE.clear();
        DuplicateFilesTest.forgetProcessState();
    }

    @Test
    public void apkScanFillsTheApkList() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(context, null);
        ImageResultGroupsTest.primaryVolume(context);
        MediaRows.install();
        // An archive (the app's own resource package) and a document in Download.
        File apk = StorageWalkTest.write("Download/my-tool.apk", 1);
        Files.copy(Paths.get("target/resources.ap_"), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File pdf = StorageWalkTest.write("Download/invoice.pdf", 3000);

        Intent start = new Intent(context, FileActivity.class).putExtra(StringDecoder.decode(""), 0);
        Executor lottie = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = command -> { };
        FileActivity activity;
        try {
            activity = Robolectric.buildActivity(FileActivity.class, start).setup().get();
            long end = System.currentTimeMillis() + 60000;
            while (!activity.isFinishing() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            LottieTask.EXECUTOR = lottie;
        }

        assertEquals(1, FileActivity.Companion.getApkList().size());
        assertEquals(apk.getPath(), FileActivity.Companion.getApkList().get(0).getDisplayName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectionScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // the APK list: select all, delete, confirm
        SelectionScreen list = Robolectric.buildActivity(SelectionScreen.class, next).setup().get();
        assertEquals(1, list.adapter.getItemCount());
        list.getBinding().selectAllBox.performClick();
        list.getBinding().actionBar.performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btn_confirm).performClick();
        long end = System.currentTimeMillis() + 30000;
        while (!list.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(list.isFinishing());
        assertFalse(apk.exists());
        assertTrue(pdf.exists());
    }
}
