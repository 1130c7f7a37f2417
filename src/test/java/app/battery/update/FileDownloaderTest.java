package app.battery.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plugin file is downloaded from a server on this machine into its target once the caller
 * accepts it; a download of the wrong length leaves the old target in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloaderTest {

    @Test
    public void downloadReplacesTargetOnlyWhenAccepted() throws Exception {
        final byte[] payload = "plugin-v2-bytes".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/plugin.apk", exchange -> {
            exchange.sendResponseHeaders(200, payload.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(payload);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/plugin.apk";
            File target = new File(app.getFilesDir(), "plugin.apk");
            Files.write(target.toPath(), "old".getBytes(StandardCharsets.UTF_8));

            Recorder wrongLength = new Recorder(payload.length + 5);
            FileDownloader.download(app, url, target, wrongLength);
            assertFalse(wrongLength.done.await(3, TimeUnit.SECONDS));
            assertEquals("old", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
            // the short download's temporary file is gone too
            assertEquals(List.of("plugin.apk"), List.of(app.getFilesDir().list((dir, name) -> name.startsWith("plugin.apk"))));

            Recorder accepted = new Recorder(payload.length);
            FileDownloader.download(app, url, target, accepted);
            assertTrue(accepted.done.await(10, TimeUnit.SECONDS));
            assertEquals(List.of(url), accepted.verified);
            assertArrayEquals(payload, Files.readAllBytes(target.toPath()));
        } finally {
            server.stop(0);
        }
    }

    static final class Recorder implements FileDownloader.Callback {
        final int length;
        final List<String> verified = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);

        Recorder(int length) {
            this.length = length;
        }

        @Override
        public int getExpectedLength() {
            return length;
        }

        @Override
        public boolean verify(String url, File file) {
            verified.add(url);
            return true;
        }

        @Override
        public void onSuccess(String url, File targetFile) {
            done.countDown();
        }
    }
}
