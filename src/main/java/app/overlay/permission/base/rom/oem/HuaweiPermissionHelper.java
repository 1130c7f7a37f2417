/*
 * Opens a Huawei screen where this app can be granted overlay permission, and reports whether that
 * permission is held. On Android 6.0 and later, both the jump and the check use the standard
 * overlay settings. Below 6.0, jumpToPermission picks a system-manager activity from the EMUI
 * version returned by getEmuiVersion. It then tries two more explicit components, and if all fail
 * it logs the failure and hands off to the inherited fallbackJump.
 */
package app.overlay.permission.base.rom.oem;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.battery.DeviceCompat;
import app.battery.EventLogger;
import app.battery.JumpTarget;

/**
 * Huawei 系列的权限助手类
 *
 */
public final class HuaweiPermissionHelper extends ApkUtils {

    /**
     * 获得emui版本，解析失败时返回4.0
     */
    public static double getEmuiVersion() {
        // The text after the first underscore is parsed, so a value like "ABC_3.1" yields 3.1.
        // With no underscore, indexOf gives -1, so the whole string is parsed. A null property or
        // unparsable text lands in the catch and yields 4.0.
        try {
            String emuiVersion = DeviceCompat.getSystemProperty("ro.build.version.emui");
            String version = emuiVersion.substring(emuiVersion.indexOf("_") + 1);
            return Double.parseDouble(version);
        } catch (Exception e) {
            e.printStackTrace();
            return 4.0;
        }
    }

    /**
     * 华为手机获取权限
     */
    @Override
    public final boolean jumpToPermission(Activity activity) {

        Intent intent = new Intent();
        ComponentName componentName;

        intent.putExtra("packagename", activity.getPackageName());

        jumpTarget = JumpTarget.TO_PERMISSION_INFO;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        } else {
            // The exact == 3.1 test works because parsing "3.1" gives the same double as the
            // literal. Every other version, including the 4.0 default, gets the
            // notification-management activity.
            componentName = new ComponentName("com.huawei.systemmanager",
                    getEmuiVersion() == 3.1 ?
                            "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"
                            : "com.huawei.notificationmanager.ui.NotificationManagmentActivity");

            intent.setComponent(componentName);
        }

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // The same intent is reused, so on 6.0+ it still carries the overlay action and
            // package data; the explicit component set here decides which activity opens.
            componentName = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(componentName);

            try {
                activity.startActivity(intent);
            } catch (Exception e1) {

                componentName = new ComponentName("com.Android.settings",
                        "com.android.settings.permission.TabItem");
                intent.setComponent(componentName);

                try {
                    activity.startActivity(intent);
                } catch (Exception e2) {
                    EventLogger.logEventWithType("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                    fallbackJump(activity, intent);
                }
            }
        }

        // Returns true whichever attempt ran, including the fallback.
        return true;
    }

    /**
     * 判断是否有悬浮窗权限
     */
    @Override
    public final boolean hasPermission(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Settings.canDrawOverlays exists only from API 23, so on 5.x the inherited check is
            // used; below 5.0 the permission is treated as granted.
            return ApkUtils.running(context);
        }
        return true;
    }
}
