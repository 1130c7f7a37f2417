package net.obrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The clock asks the time server the code names (its host is hidden as "", which resolves to this
 * machine) and takes its answer; a time server on 127.0.0.1 answers with a fixed time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClockSyncTest {
    private static final long SERVER_TIME = 1893456000000L; // 2030-01-01T00:00:00Z
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    @Test
    public void syncTakesTheServersTime() throws Exception {
        final DatagramSocket server = new DatagramSocket(null);
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), NtpClient.NTP_PORT));
        Thread responder = new Thread(() -> {
            try {
                byte[] buffer = new byte[48];
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                server.receive(request);
                byte[] answer = new byte[48];
                answer[0] = 4 | (3 << 3); // server mode, version 3
                writeSeconds(answer, 32, SERVER_TIME);
                writeSeconds(answer, 40, SERVER_TIME);
                server.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
            } catch (Exception ignored) {
            }
        });
        responder.start();
        final AtomicLong synced = new AtomicLong();
        try {
            ClockSync.getInstance().sync(new ClockSync.SyncListener() {
                @Override
                public void onSuccess(long currentTimeMillis) {
                    synced.set(currentTimeMillis);
                }

                @Override
                public void onFailure() {
                }
            });
        } finally {
            responder.join(5000);
            server.close();
        }
        assertTrue(Math.abs(synced.get() - SERVER_TIME) < 2000);
        assertEquals(synced.get(), ClockSync.getInstance().syncedTime);
        assertThrows(RuntimeException.class, ClockSync::getTimeSafely);
    }

    private static void writeSeconds(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        buffer[offset] = (byte) (seconds >> 24);
        buffer[offset + 1] = (byte) (seconds >> 16);
        buffer[offset + 2] = (byte) (seconds >> 8);
        buffer[offset + 3] = (byte) seconds;
    }
}
