package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;

import com.airbnb.lottie.LottieTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clean.ScanEngine;
import app.sdk.core.common.StringDecoder;

/**
 * FileActivity reuses a recent category scan (its time in the scan preferences): for documents it
 * opens the document list (SelectionActivity) at once and closes, without scanning again.
 */
@RunWith(RobolectricTestRunner.class)
public class FileActivityTest {

    @Test
    public void recentScanOpensTheDocumentList() {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        app.getSharedPreferences("file_scan", Context.MODE_PRIVATE).edit()
                .putLong("last_scan_time", System.currentTimeMillis()).commit();

        Intent start = new Intent(app, FileActivity.class).putExtra(StringDecoder.decode(""), 2);
        // The scan animation's asset name is hidden (it reads as ""), so its loading is not run here.
        Executor lottie = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = command -> { };
        FileActivity activity;
        try {
            activity = Robolectric.buildActivity(FileActivity.class, start).setup().get();
        } finally {
            LottieTask.EXECUTOR = lottie;
        }

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
