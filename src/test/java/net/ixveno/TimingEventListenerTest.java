package net.ixveno;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.http.MetricsCallback;
import app.http.RequestMetrics;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The timing listener hands each finished call's metrics to the registered callbacks. */
@RunWith(RobolectricTestRunner.class)
public class TimingEventListenerTest {

    @Test
    public void aCallThatFollowedA301IsStillReported() throws Exception {
        final List<RequestMetrics> delivered = Collections.synchronizedList(new ArrayList<RequestMetrics>());
        MetricsCallback callback = new MetricsCallback() {
            @Override
            public void onMetrics(RequestMetrics metrics) {
                delivered.add(metrics);
            }
        };
        TimingEventListener.addCallback(callback);
        try (final ServerSocket server = new ServerSocket(0)) {
            Thread serving = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        answer(server.accept(), "HTTP/1.1 301 Moved Permanently\r\nLocation: /new\r\n", "");
                        answer(server.accept(), "HTTP/1.1 200 OK\r\n", "ok");
                    } catch (Exception ignored) {
                    }
                }
            });
            serving.start();
            OkHttpClient client = new OkHttpClient.Builder()
                    .eventListenerFactory(new TimingListenerFactory(true)).build();
            Request request = new Request.Builder().url("http://localhost:" + server.getLocalPort() + "/old").build();
            try (Response response = client.newCall(request).execute()) {
                assertEquals(200, response.code());
                assertEquals("ok", response.body().string());
            }
            serving.join(5000);
        } finally {
            synchronized (TimingEventListener.callbacks) {
                TimingEventListener.callbacks.remove(callback);
            }
        }
        assertEquals(1, delivered.size());
    }

    private static void answer(Socket socket, String head, String body) throws Exception {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
            String line;
            while ((line = in.readLine()) != null && !line.isEmpty()) {
            }
            OutputStream out = s.getOutputStream();
            byte[] bytes = body.getBytes(StandardCharsets.US_ASCII);
            out.write((head + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(bytes);
            out.flush();
        }
    }
}
