package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.cache.param.ScanCallback;
import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;
import app.storage.DigestUtils;
import app.storage.FileCleaner;

/**
 * Residual files: the folder an uninstalled app left in the external storage, named by a rule of
 * the installed residual database (cfm.db), is found by the residual scan with its size and
 * removed when its paths are deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ResidualScannerTest {

    @Test
    public void findsAndCleansTheFolderOfAnAppThatIsNotInstalled() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(application, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the phone's shared storage, as StorageManager lists its mounted volumes
        shadowOf(application.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        File left = new File(Environment.getExternalStorageDirectory(), "GoneApp/cache");
        left.mkdirs();
        File junk = new File(left, "img_0001.dat");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        // the rule database as DbPathProvider leaves it installed: one folder rule for a package
        // that is not on the phone, with its label
        File dbFile = new File(new File(application.getFilesDir(), "ccn"), "cfm.db");
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.execSQL("create table pathquery (pathid integer, dir text, rescode integer, cleantype integer,"
                + " contenttype integer, cleanadv integer, dirs text, pkgs text, repkgs text, langnamealert text,"
                + " subdirs text, cleantime integer, suffixinfo text, unincleantime integer)");
        db.execSQL("create table pkgresidual (pkgid integer, pkg text)");
        db.execSQL("create table langname (_id integer primary key, name text)");
        ContentValues rule = new ContentValues();
        rule.put("pathid", 1);
        rule.put("dir", DigestUtils.resolver.hashDir("GoneApp"));
        rule.put("rescode", 2);
        rule.put("cleantype", 1);
        rule.put("contenttype", 101);
        rule.put("pkgs", "11");
        rule.put("langnamealert", "21");
        db.insert("pathquery", null, rule);
        ContentValues pkg = new ContentValues();
        pkg.put("pkgid", 11);
        pkg.put("pkg", String.valueOf(DigestUtils.resolver.pkgKey("com.gone.app")));
        db.insert("pkgresidual", null, pkg);
        ContentValues name = new ContentValues();
        name.put("_id", 21);
        name.put("name", "Gone App");
        db.insert("langname", null, name);
        db.close();

        final TypedScanResult[] residual = new TypedScanResult[1];
        final CountDownLatch done = new CountDownLatch(1);
        ResidualScanner.INSTANCE.scan(ScanType.RESIDUAL, new ScanCallback() {
            @Override
            public void onResult(ScanType scanner, app.cache.param.ScanType scanType, TypedScanResult result, Bundle bundle) {
                if (scanType == app.cache.param.ScanType.RESIDUAL) {
                    residual[0] = result;
                    done.countDown();
                }
            }

            @Override
            public void onScanning(ScanType scanner, app.cache.param.ScanType scanType, int progress, String path, long size, Bundle bundle) {
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));

        assertNotNull(residual[0]);
        assertEquals(1, residual[0].items.size());
        FileItem found = residual[0].items.get(0);
        assertEquals("Gone App", found.name);
        assertEquals(4096L, found.size);
        assertEquals(4096L, residual[0].timestamp);

        for (String path : found.paths) {
            FileCleaner.Companion.deleteFile(new File(path), true, "residual");
        }
        assertFalse(junk.exists());
    }
}
