package app.bigfile;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache5.CacheRegistry;
import app.cache5.FileItem;
import app.cache5.ScanResultCache;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.scan.MediaRows;
import app.scan2.DocumentListTest;

/**
 * Large files: a scan that meets a file of at least the configured size (10 MB) keeps a large-file
 * copy of it; the big-file group then splits camera videos from other files.
 */
@RunWith(RobolectricTestRunner.class)
public class LargeFilesTest {

    @Test
    public void largeFilesAreKeptAndSplitByAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ScanResultCache.INSTANCE.remove(119);
        CacheRegistry.INSTANCE.clear();
        MediaRows media = MediaRows.install();
        File big = DocumentListTest.file(media, "Download", "manual.pdf", 12L << 20, "application/pdf");
        DocumentListTest.file(media, "Download", "small.pdf", 4096, "application/pdf");

        DocumentListTest.scanDocuments();

        assertEquals(1, CacheRegistry.staleItems.size());
        FileItem large = CacheRegistry.staleItems.peek();
        assertEquals(big.getPath(), large.displayName);
        assertEquals(13, large.level);

        // The big-file group as the big-file provider hands it on: the large files and a camera video.
        ScanItem video = new ScanItem();
        video.setNameD(new File(big.getParentFile().getParentFile(), "DCIM/Camera/trip.mp4").getPath());
        video.setTotalSize(20L << 20);
        CleanItem group = new CleanItem();
        group.setLimit(1006);
        group.setChildren(new ArrayList<>());
        group.getChildren().add(ScanItem.COMPANION.buildItem(large, null));
        group.getChildren().add(video);
        ArrayList<CleanItem> groups = new ArrayList<>();
        groups.add(group);

        BigFileRules.INSTANCE.group(groups);

        assertEquals(2, group.getChildren().size());
        assertEquals(20L << 20, group.getChildren().get(0).getTotalSize());
        assertEquals(big.length(), group.getChildren().get(1).getTotalSize());
        assertEquals(big.getPath(), group.getChildren().get(1).getChildren().get(0).getDisplayName());
    }
}
