package app.fileopener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import app.ui.base2.StyleIds;

/**
 * Opening a downloaded file: FileOpener sends the view intent with a FileProvider uri (the
 * manifest's provider, authority = package name) and the MIME type of the file's extension to an
 * app that handles it.
 */
@RunWith(RobolectricTestRunner.class)
public class FileOpenerTest {

    @Test
    public void opensAPdfWithItsTypeThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File pdf = new File(dir, "report.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n".getBytes("US-ASCII"));
        }
        // A reader app that takes the view intent FileOpener builds.
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        ComponentName reader = new ComponentName("com.example.reader", "com.example.reader.View");
        pm.addActivityIfNotPresent(reader);
        IntentFilter filter = new IntentFilter("");
        filter.addDataType("application/pdf");
        filter.addDataScheme("content");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(reader, filter);

        FileOpener.openFile(app, pdf);

        Intent sent = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals("application/pdf", sent.getType());
        assertEquals("content", sent.getData().getScheme());
        assertEquals(app.getPackageName(), sent.getData().getAuthority());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** A uri that no installed app views: the user is told the error text. */
    @Test
    public void uriWithoutAViewerShowsTheError() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).checkActivities(true);

        FileOpener.openUri(app, Uri.parse("content://com.example.files/Download/report.pdf"));

        assertEquals(app.getString(StyleIds.errorText), ShadowToast.getTextOfLatestToast());
    }

    /** On a screen of density 3, 10 dp are 30 pixels. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void dpToPxScalesByTheDensity() {
        assertEquals(30, ErrorReporter.file.dpToPx(RuntimeEnvironment.getApplication(), 10f));
    }
}
