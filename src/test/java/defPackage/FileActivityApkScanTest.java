package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Executor;

import com.airbnb.lottie.LottieTask;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.cache5.ScanResultCache;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

/**
 * FileActivity for APKs (type 0) with no recent scan scans through the facade: the APK provider
 * hands on the archives the APK scan found, FileActivity keeps them in its APK list and opens the
 * APK list screen (SelectionScreen), where select-all and a confirmed delete remove the archive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UsedApps.InflaterApp.class)
public class FileActivityApkScanTest {

    @After
    public void forgetResult() {
        ScanResultCache.INSTANCE.remove(101);
    }

    @Test
    public void apkScanFillsTheApkList() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // The archives found by the APK scan, as the deep clean leaves them before the APK list is asked for.
        File apk = app.scan4.ApkGroupsTest.scanArchive(context);

        Intent start = new Intent(context, FileActivity.class).putExtra(StringDecoder.decode(""), 0);
        Executor lottie = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = command -> { };
        FileActivity activity;
        try {
            activity = Robolectric.buildActivity(FileActivity.class, start).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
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
    }
}
