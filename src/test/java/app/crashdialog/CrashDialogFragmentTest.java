package app.crashdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.cache9.PrefsUtil;

/**
 * The crash dialog offers the report; "send" marks it pending and the send task posts it to the crash server (a
 * server on this machine set as the upload address) and, once the server took it, nothing is pending any more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashDialogFragmentTest {

    private HttpServer server;

    @After
    public void tearDown() {
        PendingUploader.uploadUrl = "";
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void reportIsOfferedAndSentToTheServer() throws Exception {
        final BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            received.add(exchange.getRequestMethod() + " " + body.toString("UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        PendingUploader.uploadUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/crash";

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CrashReport report = new CrashReport();
        report.title = "Cleaner stopped";
        report.message = "java.lang.IllegalStateException: boom";
        report.stackTrace = "java.lang.IllegalStateException: boom\n\tat app.Main.run(Main.java:1)";
        report.appVersion = "2.1";

        CrashDialogFragment fragment = new CrashDialogFragment();
        fragment.report = report;
        fragment.dialogType = 1;
        fragment.show(activity.getFragmentManager(), "crash");
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog offer = (AlertDialog) fragment.getDialog();
        assertTrue(offer.isShowing());
        assertEquals(activity.getString(app.crash.handler.ResIdsTask.sendRes),
                offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String request = received.poll(10, TimeUnit.SECONDS);
        assertTrue(request, request.startsWith("POST "));
        JSONObject sent = new JSONObject(request.substring(5));
        assertEquals(report.message, sent.getString("message"));
        assertEquals(report.stackTrace, sent.getString("stackTrace"));
        assertEquals("2.1", sent.getString("appVersion"));

        for (int i = 0; i < 100 && PrefsUtil.prefs(activity).contains("pending_send"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(PrefsUtil.prefs(activity).contains("pending_send"));
        assertFalse(offer.isShowing());
    }
}
