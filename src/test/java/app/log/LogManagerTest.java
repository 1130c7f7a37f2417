package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Error lines go to the day's log file; the last finished day's log is handed over as JSON and older ones deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogManagerTest {

    @Test
    public void finishedDayLogIsCollectedAndOldLogsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "errlog");
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String today = format.format(day.getTime()) + ".log";
        day.add(Calendar.DAY_OF_YEAR, -1);
        String yesterday = format.format(day.getTime()) + ".log";
        day.add(Calendar.DAY_OF_YEAR, -1);
        String before = format.format(day.getTime()) + ".log";

        Logger.configure(dir.getPath(), before, "scan");
        Logger.writeMessage("old");
        Logger.configure(dir.getPath(), yesterday, "scan");
        Logger.writeError(new IllegalStateException("disk full"));
        Logger.configure(dir.getPath(), today, "scan");
        Logger.writeMessage("started");
        assertEquals(3, dir.list().length);

        final List<String> collected = new ArrayList<>();
        new LogManager(dir.getPath(), json -> {
            collected.add(json);
            return true;
        }).cleanOldLogs();

        assertEquals(1, collected.size());
        JSONObject json = new JSONObject(collected.get(0));
        assertEquals("id", json.getString("type"));
        assertTrue(json.getString("error").startsWith("scan, java.lang.IllegalStateException: disk full"));
        assertTrue(new File(dir, today).exists());
        assertFalse(new File(dir, yesterday).exists());
        assertFalse(new File(dir, before).exists());
    }
}
