package app.crashdialog;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends the crash report the user chose to send, as one JSON object, to the crash server. The server's address is
 * hidden in the app (""), so nothing is sent unless a run sets uploadUrl; a report that cannot be sent stays
 * pending.
 */
public class PendingUploader {

    public static volatile String uploadUrl = "";

    public final Context context;
    public final CrashReport report;

    public PendingUploader(Context context, CrashReport report) {
        this.context = context;
        this.report = report;
    }

    /** Whether the server took the report (answered 2xx). */
    public Boolean upload() {
        String url = uploadUrl;
        if (TextUtils.isEmpty(url) || report == null) {
            return Boolean.FALSE;
        }
        HttpURLConnection connection = null;
        try {
            JSONObject json = new JSONObject();
            json.put("title", report.title);
            json.put("message", report.message);
            json.put("stackTrace", report.stackTrace);
            json.put("appVersion", report.appVersion);
            json.put("deviceModel", report.deviceModel);
            json.put("osVersion", report.osVersion);
            json.put("timestamp", report.timestamp);
            byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            return Boolean.FALSE;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
