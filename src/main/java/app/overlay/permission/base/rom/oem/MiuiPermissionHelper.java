/*
 * Sends the user to the MIUI screen that grants this app overlay permission, and checks whether
 * that permission is granted. Below Android 6.0, the MIUI major version from getMiuiVersion
 * chooses the target. Version 5 opens general app settings, while 8 and all other values open one
 * of two security-center permission editors. A failed launch is logged and passed to the inherited
 * fallbackJump.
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
import app.battery.SettingsHelper;

/**
 * Miui 系列的权限助手类
 *
 */
public final class MiuiPermissionHelper extends ApkUtils {

    /**
     * A property such as "V8" loses its first character and parses to 8. A missing property or
     * non-numeric text gives -1.
     */
    public static int getMiuiVersion() {
        String propName = "ro.miui.ui.version.name";
        String line = DeviceCompat.getSystemProperty(propName);
        if (line != null) {
            try {
                //系统属性是[V]，需要去掉V再转化为int类型，否则抛出异常
                return Integer.parseInt(line.substring(1));
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * miui的权限管理页面
     */
    @Override
    public final boolean jumpToPermission(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());

        jumpTarget = JumpTarget.TO_PERMISSION_INFO;

        //Android 6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        } else {
            int miuiVer = getMiuiVersion();
            if (miuiVer == 5) {
                // Version 5 skips the explicit intent entirely: jumpTarget becomes TO_SETTING and
                // the method returns right after opening app settings, with no error logging or
                // fallback.
                jumpTarget = JumpTarget.TO_SETTING;
                SettingsHelper.openAppSettings(activity);
                return true;
            } else {
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.putExtra("extra_pkgname", activity.getPackageName());

                ComponentName componentName;
                if (miuiVer == 8) {
                    componentName = new ComponentName("com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity");
                } else {
                    componentName = new ComponentName("com.miui.securitycenter",
                            "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                }
                intent.setComponent(componentName);
            }

        }

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            EventLogger.logEventWithType("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            fallbackJump(activity, intent);
        }
        // Always returns true, whether the launch or the fallback ran.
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
            return ApkUtils.running(context);
        }
        return true;
    }
}
