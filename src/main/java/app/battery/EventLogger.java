/*
 * Reports analytics events to AppSdk as Bundles of string fields, behind one static switch. The
 * logEvent overloads pass null for missing fields and all end in logEventFull, which builds the
 * Bundle and hands it to sendBundle.
 */
package app.battery;

import android.os.Bundle;
import android.text.TextUtils;

import app.core.loader.AppSdk;

public class EventLogger {

    /**
     * Starts false, so nothing is reported until setEnabled(true); both logEventFull and
     * sendBundle test it.
     */
    public static boolean enabled = false;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void logEvent(String event, String action) {
        logEventWithType(event, action, null);
    }

    public static void logEvent(String event) {
        logEvent(event, null);
    }

    public static void logEventWithType(String event, String action, String type) {
        logEventFull(event, action, type, null);
    }

    private static final String EVT_NAME_S = "name_s";
    private static final String EVT_ACTION_S = "action_s";
    private static final String EVT_TYPE_S = "type_s";
    private static final String EVT_TEXT_S = "text_s";

    public static void logEventFull(String event, String action, String type, String text) {
        if (enabled) {
            Bundle bundle = new Bundle();
            bundle.putString(EVT_NAME_S, event);
            // Null and empty optional fields are left out of the Bundle, while the name is always
            // put, even when null.
            if (!TextUtils.isEmpty(action)) {
                bundle.putString(EVT_ACTION_S, action);
            }
            if (!TextUtils.isEmpty(type)) {
                bundle.putString(EVT_TYPE_S, type);
            }
            if (!TextUtils.isEmpty(text)) {
                bundle.putString(EVT_TEXT_S, text);
            }

            sendBundle(bundle);
        }
    }

    public static void sendBundle(Bundle bundle) {
        // Checked again here so direct callers are gated too; a null bundle is dropped.
        if (enabled && bundle != null) {
            AppSdk.reportEvent("lib_permission", 67247477, bundle);
        }
    }

    public static final String EVT_JUMP_SETTING_OPEN_ERROR = "jump_setting_open_error";
    public static final String EVT_CHECK_ACTIVITY_TASK_ERROR = "check_activity_task_error";
}
