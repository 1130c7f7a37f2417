package app.bigfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scan4.ImageResultGroupsTest;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.scan.ScanType;
import app.duplicate.DuplicateFilesTest;
import app.scan.FoundGroups;
import app.scan.MediaRows;
import app.scan2.DocumentListTest;

/**
 * Large files as the big-file list starts them (BIG_FILE through the scan facade, which runs the deep
 * clean first): files of at least the configured size (10 MB) form the big-file group (1006), which
 * the list's grouping then splits into camera videos and other files.
 */
@RunWith(RobolectricTestRunner.class)
public class LargeFilesTest {

    @Before
    @After
    public void forgetProcessState() throws Exception {
        DuplicateFilesTest.forgetProcessState();
    }

    @Test
    public void largeFilesAreGroupedAndSplitByAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ImageResultGroupsTest.primaryVolume(app);
        MediaRows media = MediaRows.install();
        File manual = DocumentListTest.file(media, "Download", "manual.pdf", 12L << 20, "application/pdf");
        DocumentListTest.file(media, "Download", "small.pdf", 4096, "application/pdf");
        File trip = DocumentListTest.file(media, "DCIM/Camera", "trip.mp4", 20L << 20, "video/mp4");

        FoundGroups found = new FoundGroups();
        ScanEngine.INSTANCE.startScan(ScanType.BIG_FILE, found);
        ArrayList<CleanItem> groups = found.await(60);

        assertNotNull(groups);
        CleanItem large = found.group(1006);
        assertEquals(manual.length() + trip.length(), large.getTotalSize());
        assertEquals(2, large.getChildren().size());

        // As the list shows it (DisplayGrouper with groups shown): the camera album first, then the rest.
        BigFileRules.INSTANCE.group(groups);

        assertEquals(2, large.getChildren().size());
        assertEquals(trip.length(), large.getChildren().get(0).getTotalSize());
        assertEquals(trip.getPath(), large.getChildren().get(0).getChildren().get(0).getDisplayName());
        assertEquals(manual.length(), large.getChildren().get(1).getTotalSize());
        assertEquals(manual.getPath(), large.getChildren().get(1).getChildren().get(0).getDisplayName());
    }
}
