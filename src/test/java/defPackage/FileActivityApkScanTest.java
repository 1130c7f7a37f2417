package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executor;

import com.airbnb.lottie.LottieTask;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache5.ScanResultCache;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;
import app.scan.MediaRows;
import app.scan.ScanResultWait;
import app.sdk.core.common.StringDecoder;

/**
 * FileActivity for APKs (type 0) with no recent scan scans through the facade: the APK provider
 * hands on the archives the APK scan found, FileActivity keeps them in its APK list and opens the
 * APK list screen (SelectionScreen).
 */
@RunWith(RobolectricTestRunner.class)
public class FileActivityApkScanTest {

    @After
    public void forgetResult() {
        ScanResultCache.INSTANCE.remove(101);
    }

    @Test
    public void apkScanFillsTheApkList() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(context, null);
        ScanResultCache.INSTANCE.remove(101);
        MediaRows media = MediaRows.install();
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File apk = new File(dir, "cleaner.apk");
        Files.copy(Paths.get("target/resources.ap_"), apk.toPath());
        media.add(apk, "application/vnd.android.package-archive");
        // The archives found by the APK scan, as the deep clean leaves them before the APK list is asked for.
        ScanResultWait scan = new ScanResultWait();
        app.scan.ApkScanner.INSTANCE.scan(ScanType.APK, scan);
        scan.await(10);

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
    }
}
