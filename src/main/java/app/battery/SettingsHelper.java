/*
 * Decides whether to send the user to the app's system settings page for a permission, and opens
 * that page, logging an event when it cannot be opened.
 */
package app.battery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import lib.permission.util.PermissionUtil;

public class SettingsHelper {

    public static boolean needsSettings(Activity activity, String permission) {
        if (activity == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        boolean has = PermissionUtil.isGranted(activity, permission);
        // Only a permission applied for before and still not granted yields false; a granted
        // permission, or one never applied for, yields true.
        if (PrefsHelper.isApplied(activity, permission) && !has) {
            return false;
        }
        return true;
    }

    public static void openAppSettings(Context context) {
        openAppSettings(context, context.getPackageName());
    }

    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + packageName));
        // A context that is not an Activity has no task of its own, so the settings activity must
        // start in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception ignore) {
            // retry with the package URI built from its parts
            intent.setData(Uri.fromParts("package", packageName, null));
            try {
                context.startActivity(intent);
            } catch (Exception ex) {
                // A second failure is only logged, with brand_model as action and OS release as
                // type; nothing is thrown.
                EventLogger.logEventWithType(EventLogger.EVT_JUMP_SETTING_OPEN_ERROR, Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            }
        }
    }
}
