package app.scan4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache5.ScanResultCache;
import app.cache5.StorageVolumes;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanType;
import app.scan.FoundGroups;
import app.scan.MediaRows;
import app.scan2.DocumentListTest;

/**
 * The document, download, video and audio providers: the files the media provider lists come back
 * as their groups with their sizes; the document list leaves archives (.zip) out, the download list
 * keeps them; the video list holds the videos by folder, the audio list the songs.
 */
@RunWith(RobolectricTestRunner.class)
public class FileListGroupsTest {
    private File pdf;
    private File txt;
    private File zip;
    private File clip;
    private File song;

    /** The primary volume is kept process-wide; each test has its own storage. */
    @After
    public void forgetVolume() {
        StorageVolumes.cachedPrimaryVolume = null;
    }

    @Before
    public void files() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        StorageVolumes.cachedPrimaryVolume = null;
        ImageResultGroupsTest.primaryVolume(app);
        ScanResultCache.INSTANCE.remove(119);
        MediaRows media = MediaRows.install();
        pdf = DocumentListTest.file(media, "Download", "manual.pdf", 5000, "application/pdf");
        txt = DocumentListTest.file(media, "Documents", "notes.txt", 700, "text/plain");
        zip = DocumentListTest.file(media, "Download", "photos.zip", 9000, "application/zip");
        clip = DocumentListTest.file(media, "Movies", "clip.mp4", 400_000, "video/mp4");
        song = DocumentListTest.file(media, "Music", "song.mp3", 300_000, "audio/mpeg");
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

    @Test
    public void videoAndAudioListsHoldTheirFiles() throws Exception {
        FoundGroups videos = new FoundGroups();
        ScanEngine.INSTANCE.startScan(ScanType.VIDEO, videos);
        ArrayList<CleanItem> videoGroups = videos.await(10);
        FoundGroups songs = new FoundGroups();
        ScanEngine.INSTANCE.startScan(ScanType.AUDIO, songs);
        ArrayList<CleanItem> audioGroups = songs.await(10);

        // The videos by folder (one folder here), the songs as one list.
        assertEquals(1, videoGroups.size());
        assertEquals(clip.length(), videoGroups.get(0).getTotalSize());
        assertEquals(clip.getPath(), videoGroups.get(0).getChildren().get(0).getDisplayName());
        assertEquals(1, audioGroups.size());
        assertEquals(Collections.singleton(song.getPath()), paths(audioGroups.get(0)));
        assertEquals(song.length(), audioGroups.get(0).getTotalSize());
    }
}
