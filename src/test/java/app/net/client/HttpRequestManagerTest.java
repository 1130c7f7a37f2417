package app.net.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.util.ArrayMap;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.loader.AppSdk;
import app.core.loader.DeviceIdHelper;
import app.device.DeviceIdCache;
import app.device.DeviceInfo;

/**
 * A mode-2 request goes to a server on this machine gzipped, with the device headers and the caller's own;
 * the server's gzipped answer comes back unpacked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestManagerTest {

    @Test
    public void gzippedRequestAndAnswerRoundTrip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        // the phone's device id as the id cache holds it once a serial is stored
        DeviceInfo device = new DeviceInfo();
        device.setId("a1b2c3");
        DeviceIdCache.cached = device;
        final byte[] answer = "{\"code\":1}".getBytes(StandardCharsets.UTF_8);
        final AtomicReference<String> body = new AtomicReference<>();
        final AtomicReference<String> deviceId = new AtomicReference<>();
        final AtomicReference<String> extra = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config", exchange -> {
            deviceId.set(exchange.getRequestHeaders().getFirst(DeviceIdHelper.HEADER_DEVICE_ID));
            extra.set(exchange.getRequestHeaders().getFirst("X-Page"));
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                body.set(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
                gzip.write(answer);
            }
            exchange.sendResponseHeaders(200, packed.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(packed.toByteArray());
            }
        });
        server.start();
        try {
            ArrayMap<String, String> headers = new ArrayMap<>();
            headers.put("X-Page", "home");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
            HttpRequestManager.HttpResponse response = HttpRequestManager.getInstance()
                    .request(url, "{\"page\":\"home\"}".getBytes(StandardCharsets.UTF_8), 2, headers);

            assertEquals(0, response.resultCode);
            assertEquals(200, response.statusCode);
            assertNotNull(response.data);
            assertEquals("{\"code\":1}", new String(response.data, StandardCharsets.UTF_8));
            assertEquals("{\"page\":\"home\"}", body.get());
            assertEquals("a1b2c3", deviceId.get());
            assertEquals("home", extra.get());
        } finally {
            server.stop(0);
            DeviceIdCache.cached = null;
        }
    }

    /** A mode-1 answer (raw deflate, as PayloadWriter packs it) comes back byte for byte, line breaks kept. */
    @Test
    public void deflatedAnswerKeepsItsLineBreaksAndBytes() {
        byte[] answer = {'a', '\n', 'b', (byte) 0xff, 0, 'c'};
        PayloadWriter writer = new PayloadWriter(answer);
        writer.scramble();
        writer.permute();

        assertArrayEquals(answer, GzipUtil.inflate(new ByteArrayInputStream(writer.getData())));
    }
}
