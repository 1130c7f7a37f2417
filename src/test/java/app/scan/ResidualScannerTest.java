package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.scan4.ImageResultGroupsTest;
import app.cache.param.FileFoundListener;
import app.cache.uri.IndexUris;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.clean.scan.SdkStatus;
import app.clean.scan2.ScanCache;
import app.model2.RemoteConfig;
import app.storage.DbPathProvider;
import app.scan2.WhatsAppCache;
import app.storage.DigestUtils;
import app.storage.PathUtils;

/**
 * Residual files: the bundled residual rule database (asset rtc.nkp, a 7z archive) is installed as
 * cfm.db; a folder rule put in it for a package that is not installed makes the residual scan,
 * started through the scan facade, list the folder that app left under the app's label with its
 * size; the residual item, handed to the facade's delete, removes the folder from disk.
 */
@RunWith(RobolectricTestRunner.class)
public class ResidualScannerTest {

    @Before
    @After
    public void forgetTheCachedResults() {
        WhatsAppCache.forgetProcessState();
    }

    @Test
    public void folderOfAnAppThatIsNotInstalledIsListedAndDeleted() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(application, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageResultGroupsTest.primaryVolume(application);
        File left = new File(Environment.getExternalStorageDirectory(), "GoneApp/cache");
        left.mkdirs();
        File junk = new File(left, "img_0001.dat");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }

        // the bundled database, installed from its archive; then one folder rule for a package
        // that is not on the phone, with its label
        String dbPath = DbPathProvider.cfmSpec.resolve(application);
        assertNotNull(dbPath);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        assertTrue(db.insert("pathquery", null, folderRule(1, "GoneApp")) > 0);
        ContentValues pkg = new ContentValues();
        pkg.put("pkgid", 11);
        pkg.put("pkg", String.valueOf(DigestUtils.resolver.pkgKey("com.gone.app")));
        db.insert("pkgresidual", null, pkg);
        ContentValues name = new ContentValues();
        name.put("_id", 21);
        name.put("name", "Gone App");
        db.insert("langname", null, name);
        db.close();

        final AtomicReference<List<CleanItem>> listed = new AtomicReference<>();
        final AtomicReference<TypedScanResult> residual = new AtomicReference<>();
        final CountDownLatch found = new CountDownLatch(1);
        ScanEngine.INSTANCE.startScan(ScanType.RESIDUAL, new ResultListener() {
            @Override public void onFilesFound(ScanType scanner, ArrayList<CleanItem> items, boolean finished) {
                listed.set(new ArrayList<>(items));
                // read while the scan still counts as running: a delete's cache clear waits for that
                residual.set(ScanResultCache.INSTANCE.get(108));
                found.countDown();
            }
        });
        assertTrue(found.await(30, TimeUnit.SECONDS));
        assertEquals(1, listed.get().size());
        CleanItem group = listed.get().get(0);
        assertEquals(4096L, group.getTotalSize());
        assertEquals("Gone App", group.getTitle());

        // The residual item as the junk result list holds it (the listed group carries no
        // children: ScanItem.buildItem gives a level-5 item none), deleted through the facade.
        assertNotNull(residual.get());
        ScanItem item = ScanItem.COMPANION.buildItem(residual.get().items.get(0), null);
        final CountDownLatch deleted = new CountDownLatch(1);
        ScanEngine.INSTANCE.addListener(new ArrayList<>(Collections.singletonList(item)), new ScanListener() {
            @Override public void onProgress(long size, boolean stopped) {
                deleted.countDown();
            }
            @Override public void onFiles(List<String> files, long size) { }
        });
        assertTrue(deleted.await(30, TimeUnit.SECONDS));
        assertFalse(junk.exists());
    }

    @Test
    public void foldersOfTwoRulesThatNameTheSameSubdirAreBothListed() throws Exception {
        Application application = leftFolders("GoneApp", "GoneTwo");

        // two folder rules whose subdirs both name path id 31 (a sub folder that is not on disk)
        String dbPath = DbPathProvider.cfmSpec.resolve(application);
        assertNotNull(dbPath);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        int pathId = 1;
        for (String folder : new String[] {"GoneApp", "GoneTwo"}) {
            ContentValues rule = folderRule(pathId, folder);
            rule.put("subdirs", "31");
            assertTrue(db.insert("pathquery", null, rule) > 0);
            ContentValues name = new ContentValues();
            name.put("_id", 20 + pathId);
            name.put("name", folder);
            db.insert("langname", null, name);
            pathId++;
        }
        ContentValues sub = new ContentValues();
        sub.put("pathid", 31);
        sub.put("dir", DigestUtils.resolver.hashDir("GoneApp") + "+" + DigestUtils.resolver.hashDir("keep"));
        sub.put("rescode", 2);
        sub.put("cleantype", 1);
        assertTrue(db.insert("pathquery", null, sub) > 0);
        ContentValues pkg = new ContentValues();
        pkg.put("pkgid", 11);
        pkg.put("pkg", String.valueOf(DigestUtils.resolver.pkgKey("com.gone.app")));
        db.insert("pkgresidual", null, pkg);
        db.close();

        List<String> titles = new ArrayList<>();
        for (CleanItem group : residualGroups()) {
            titles.add(group.getTitle());
        }
        Collections.sort(titles);
        assertEquals(java.util.Arrays.asList("GoneApp", "GoneTwo"), titles);
    }

    @Test
    public void everyFolderThatOneRegexRuleMatchesIsCounted() throws Exception {
        Application application = leftFolders("gonecache1", "gonecache2");

        // one regex path rule that matches both folders, with the folder rule's row as its rule
        String dbPath = DbPathProvider.cfmSpec.resolve(application);
        assertNotNull(dbPath);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues rule = folderRule(1, "nothere");
        rule.remove("pkgs");
        assertTrue(db.insert("pathquery", null, rule) > 0);
        ContentValues reg = new ContentValues();
        reg.put("regpath", "gonecache[0-9]");
        reg.put("repkgs", "com.gone.app");
        reg.put("pathid", 1);
        assertTrue(db.insert("regpathquery", null, reg) > 0);
        ContentValues name = new ContentValues();
        name.put("_id", 21);
        name.put("name", "Gone Cache");
        db.insert("langname", null, name);
        db.close();

        List<CleanItem> listed = residualGroups();
        assertEquals(1, listed.size());
        assertEquals(8192L, listed.get(0).getTotalSize());
    }

    @Test
    public void aSubFolderIdOfARuleInTheLocalIndexGetsTheDirOfItsRow() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(application, null);
        String keep = DigestUtils.resolver.hashDir("GoneApp") + "+" + DigestUtils.resolver.hashDir("keep");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DbPathProvider.cfmSpec.resolve(application), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues sub = new ContentValues();
        sub.put("pathid", 31);
        sub.put("dir", keep);
        sub.put("cleantype", 1);
        assertTrue(db.insert("pathquery", null, sub) > 0);
        db.close();

        // the rule of GoneApp as a cloud answer left it in the local index, naming sub folder id 31
        ContentValues rule = folderRule(1, "GoneApp");
        rule.put("dir", PathUtils.PathResolver.INSTANCE.toStorageKey("GoneApp"));
        rule.put("subdirs", "31");
        rule.put("ut", 1);
        application.getContentResolver().insert(IndexUris.getResidualUri(200), rule);
        RemoteConfig config = new ScanCache(null).loadConfigs(application, Collections.singleton("GoneApp"), -1L).get("GoneApp");
        assertEquals(keep, config.subtitles.get(0).dir);
    }

    /** The scan facade ready on a mounted primary volume, with a 4 KB file in each of these folders under its root. */
    private static Application leftFolders(String... folders) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(application, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageResultGroupsTest.primaryVolume(application);
        for (String folder : folders) {
            File left = new File(Environment.getExternalStorageDirectory(), folder);
            left.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(left, "img_0001.dat"))) {
                out.write(new byte[4096]);
            }
        }
        return application;
    }

    /** Runs the residual scan through the facade and returns the groups it lists. */
    private static List<CleanItem> residualGroups() throws Exception {
        final AtomicReference<List<CleanItem>> listed = new AtomicReference<>();
        final CountDownLatch found = new CountDownLatch(1);
        ScanEngine.INSTANCE.startScan(ScanType.RESIDUAL, new ResultListener() {
            @Override public void onFilesFound(ScanType scanner, ArrayList<CleanItem> items, boolean finished) {
                listed.set(new ArrayList<>(items));
                found.countDown();
            }
        });
        assertTrue(found.await(30, TimeUnit.SECONDS));
        return listed.get();
    }

    /** A folder rule of package id 11 for a folder under the storage root, labelled by name id 20 + pathId. */
    private static ContentValues folderRule(int pathId, String folder) {
        ContentValues rule = new ContentValues();
        rule.put("pathid", pathId);
        rule.put("dir", DigestUtils.resolver.hashDir(folder));
        rule.put("rescode", 2);
        rule.put("cleantype", 1);
        rule.put("contenttype", 101);
        rule.put("pkgs", "11");
        rule.put("langnamealert", String.valueOf(20 + pathId));
        return rule;
    }

    /** Hears only the scan's results. */
    private abstract static class ResultListener implements FileFoundListener {
        @Override public void onItemFound(ScanType type, int code, CleanItem item) { }
        @Override public void onError(CleanError failInfo) { }
        @Override public void onFinish(ScanType type, int count) { }
        @Override public void onDone(ScanType type, String path, long size, Bundle info) { }
        @Override public void onStatus(ScanType type, SdkStatus status, boolean reInit) { }
    }
}
