package app.crashdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.cache9.CacheFiles;
import app.cache9.CrashLogFactory;
import app.cache9.ZipCacheBundle;
import crash.report.StorageInfo;

/**
 * The crash record goes with the report the crash dialog is given: parcelling the report keeps the record in its
 * archive file (the pending crash), and the report read back from the parcel has the record again, with the crash
 * and what the contributors wrote; closing the dialog clears the record's folder through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportRecordTest {

    @Test
    public void crashRecordTravelsWithTheReport() {
        Application app = RuntimeEnvironment.getApplication();
        IllegalStateException boom = new IllegalStateException("boom");
        ZipCacheBundle record = CrashLogFactory.create(app, boom);
        new StorageInfo().onCrash(record, Thread.currentThread(), boom);

        CrashReport report = new CrashReport();
        report.message = "java.lang.IllegalStateException: boom";
        report.restartCallback = record;
        Parcel parcel = Parcel.obtain();
        report.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CrashReport read = CrashReport.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertTrue(CacheFiles.getCacheFile(app, false).length() > 0);
        assertEquals(report.message, read.message);
        ZipCacheBundle back = read.restartCallback;
        assertNotNull(back);
        assertEquals("boom", back.error.getMessage());
        assertEquals(record.cacheDir, back.getCacheDir());
        assertEquals(record.memoryStore.stringValues, back.memoryStore.stringValues);

        back.clearCache();
        assertFalse(record.cacheDir.exists());
    }
}
