package app.scan4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache5.ScanResultCache;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanType;
import app.scan.FoundGroups;
import app.scan.MediaRows;
import app.scan2.DocumentListTest;

/**
 * The document and download providers: the documents the media provider lists come back as one
 * group with their sizes; the document list leaves archives (.zip) out, the download list keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class FileListGroupsTest {
    private File pdf;
    private File txt;
    private File zip;

    @Before
    public void files() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ScanResultCache.INSTANCE.remove(119);
        MediaRows media = MediaRows.install();
        pdf = DocumentListTest.file(media, "Download", "manual.pdf", 5000, "application/pdf");
        txt = DocumentListTest.file(media, "Documents", "notes.txt", 700, "text/plain");
        zip = DocumentListTest.file(media, "Download", "photos.zip", 9000, "application/zip");
    }

    private static HashSet<String> paths(CleanItem group) {
        HashSet<String> paths = new HashSet<>();
        for (ScanItem item : group.getChildren()) {
            paths.add(item.getDisplayName());
        }
        return paths;
    }

    @Test
    public void documentListLeavesArchivesOut() throws Exception {
        FoundGroups found = new FoundGroups();
        new MediaScanController().start(ScanType.DOCUMENT, found);
        ArrayList<CleanItem> groups = found.await(10);

        assertNotNull(groups);
        assertEquals(1, groups.size());
        HashSet<String> paths = paths(groups.get(0));
        assertEquals(2, paths.size());
        assertEquals(true, paths.contains(pdf.getPath()) && paths.contains(txt.getPath()));
        assertEquals(pdf.length() + txt.length(), groups.get(0).getTotalSize());
    }

    @Test
    public void downloadListKeepsArchives() throws Exception {
        FoundGroups found = new FoundGroups();
        new StringDecoder().start(ScanType.DOWNLOAD, found);
        ArrayList<CleanItem> groups = found.await(10);

        assertNotNull(groups);
        assertEquals(1, groups.size());
        assertEquals(3, paths(groups.get(0)).size());
        assertEquals(true, paths(groups.get(0)).contains(zip.getPath()));
        assertEquals(pdf.length() + txt.length() + zip.length(), groups.get(0).getTotalSize());
    }
}
