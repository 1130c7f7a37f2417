/*
 * Sends an analytics event through AppSdk.sendData as a Bundle holding the action and optional
 * result and text strings, but only when BucketChecker passes for bucket 1; any exception from
 * sending is swallowed.
 */
package ad.report;

import android.os.Bundle;
import android.text.TextUtils;

import app.core.loader.AppSdk;
import app.core.loader.util.BucketChecker;

public class EventReporter {

    public static void report(String event, String value) {
        report(event, value, null);
    }

    public static void report(String event, String value, String value2) {
        if (!BucketChecker.checkBucket(AppSdk.getContext(), 1)) {
            return;
        }

        Bundle b = new Bundle();
        b.putString("action_s", event);

        // Null or empty values are left out of the bundle rather than stored as empty strings.
        if (!TextUtils.isEmpty(value)) {
            b.putString("result_code_s", value);
        }

        if (!TextUtils.isEmpty(value2)) {
            b.putString("text_s", value2);
        }

        try {
            AppSdk.sendData("PH", 67247477, b);
        } catch (Exception e) {
        }
    }
}
