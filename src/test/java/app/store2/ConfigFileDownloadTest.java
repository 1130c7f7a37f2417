package app.store2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.MatrixCursor;
import android.os.SystemClock;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.loader.AppSdk;

/**
 * A config file listed as pending is fetched by the download worker from the config server (a local
 * one here), saved in place, kept as done, and its values are read by PropertyConfig.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigFileDownloadTest {

    @Test
    public void pendingConfigFileIsFetchedSavedAndRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        final List<String> asked = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                asked.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] answer = "interval=45\nmode=fast\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            DownloadTask.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
            MatrixCursor cursor = new MatrixCursor(new String[]{"f_n", "k", "m", "st", "ts"});
            cursor.addRow(new Object[]{"launch_config.prop", "launch", "d41d8cd9", 1, SystemClock.elapsedRealtime()});
            cursor.moveToFirst();
            SyncQueue.enqueue(new FileRecord(cursor));
            cursor.close();
            assertEquals(1, SyncQueue.pending().size());

            assertTrue(new TaskWorker(app).start(null));
            for (int i = 0; i < 200 && !SyncQueue.pending().isEmpty(); i++) {
                Thread.sleep(50);
            }
            assertTrue(SyncQueue.pending().isEmpty());
            assertEquals("[launch]", asked.toString());
            assertEquals("45", PropertyConfig.getStringFromFile("launch_config.prop", "interval", "0"));
            assertEquals("fast", PropertyConfig.getStringFromFile("launch_config.prop", "mode", ""));
        } finally {
            DownloadTask.serverUrl = "";
            server.stop(0);
        }
    }
}
