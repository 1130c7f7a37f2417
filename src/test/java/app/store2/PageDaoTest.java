package app.store2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.loader.AppSdk;

/**
 * The config store: the offered pages written by replaceAll into CacheSchema's table are read back by
 * loadAll; config file rows are saved, split into resources and others, left pending until saved
 * (status 64), and counted; a config file in place is read before the bundled one and deleted with its
 * records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageDaoTest {

    private static FileRecord file(String name, int status) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"f_n", "k", "m", "st", "ts"});
        cursor.addRow(new Object[]{name, "key-" + name, "d41d8cd9", status, 1000L});
        cursor.moveToFirst();
        FileRecord record = new FileRecord(cursor);
        cursor.close();
        return record;
    }

    @Test
    public void pagesAndConfigFilesAreStoredAndReadBack() throws Exception {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL(new CacheSchema().toSql());
        db.execSQL("CREATE TABLE f (_id INTEGER PRIMARY KEY,f_n TEXT,k TEXT,m TEXT,f_p TEXT,st INTEGER,ts INTEGER,v_c INTEGER DEFAULT 0)");
        PageDao dao = new PageDao(db);

        CacheRecord page = new CacheRecord();
        page.pageId = "cleaner.plugin";
        page.versionName = "2.1";
        page.versionCode = 21;
        page.dataSize = 4096;
        page.appLabel = "Cleaner";
        page.timestamp = 1234L;
        dao.replaceAll(Collections.singletonList(page));
        List<CacheRecord> pages = dao.loadAll();
        assertEquals(1, pages.size());
        assertEquals("cleaner.plugin", pages.get(0).pageId);
        assertEquals(21, pages.get(0).versionCode);
        assertEquals(4096, pages.get(0).dataSize);
        assertEquals("Cleaner", pages.get(0).appLabel);
        assertEquals(1234L, pages.get(0).timestamp);

        dao.saveEntries(Arrays.asList(file("rs_d_icon", 0), file("launch_config.prop", 64)));
        assertEquals("rs_d_icon", dao.getResourceRecords().get(0).name);
        assertEquals(1, dao.getResourceRecords().size());
        assertEquals("launch_config.prop", dao.getNonResourceRecords().get(0).name);
        List<FileRecord> pending = dao.getPending();
        assertEquals(1, pending.size());
        assertEquals("key-rs_d_icon", pending.get(0).key);

        FileRecord saved = pending.get(0);
        saved.status = 64;
        dao.saveEntry(saved);
        assertTrue(dao.getPending().isEmpty());

        dao.incrementCounts(Collections.singletonMap("launch_config.prop", 3));
        dao.incrementCounts(Collections.singletonMap("launch_config.prop", 2));
        assertEquals(Collections.singletonList("launch_config.prop"), dao.getTopNames());
        assertEquals(5, dao.getNonResourceRecords().get(0).count);
        List<FileRecord> configs = dao.getNonResourceRecords();
        db.close();

        // a downloaded config file is read in place of the bundled one until the records' files are deleted
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        File local = configs.get(0).getFile();
        assertEquals(new File(app.getFilesDir(), "launch_config.prop"), local);
        try (FileWriter writer = new FileWriter(local)) {
            writer.write("auto=1\n");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(AssetFiles.open(app, "launch_config.prop")))) {
            assertEquals("auto=1", reader.readLine());
        }
        AssetFiles.deleteFiles(app, configs);
        assertFalse(local.exists());
        assertNull(AssetFiles.open(app, "launch_config.prop"));
    }
}
