/*
 * Opens Vivo's permission manager for this app and decides whether overlays are allowed by reading
 * the mode stored for this package in a system content provider. hasPermission queries two
 * provider URIs in turn through queryFloatWindowMode. It uses the platform check only when both
 * queries return -1. jumpToPermission tries three permission-manager activities on one intent, on
 * every Android version, before logging and calling the inherited fallbackJump.
 */
package app.overlay.permission.base.rom.oem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.battery.EventLogger;
import app.battery.JumpTarget;

/**
 * Vivo的权限助手类
 *
 */
public final class VivoPermissionHelper extends ApkUtils {

    /**
     *  VIVO 权限查询,当返回 -1 查询失败,
     *  其他值返回的是当前模式, 0 为开启
     */
    public static int queryFloatWindowMode(Context context,String m){
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(m);
            // Rows are filtered by this app's package name. An unavailable provider may return a
            // null cursor or throw, and both cases become -1.
            cursor = context.getContentResolver().query(uri, null,
                    "pkgname = ?", new String[]{context.getPackageName()}, null);
            if (cursor == null) {
                return -1;
            }
        }catch (Exception e){
            return -1;
        }

        if (cursor.moveToFirst()) {
            String column = "currentmode";
            // The two providers use different column names, so the column is chosen by comparing
            // the full URI string.
            if("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp".equals(m)){
                column = "currentlmode";
            }
            int result = -1;
            try {
                // Only the first matching row is read; if reading the column throws, result stays
                // -1, and the cursor is still closed below.
                result = cursor.getInt(cursor.getColumnIndex(column));
            } catch (Exception e) {
                // 列不存在时保持 -1
            }
            cursor.close();
            return result;
        }
        cursor.close();
        return -1;
    }

    /**
     * vivo 系列权限获取
     */
    @Override
    public final boolean jumpToPermission(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());

        jumpTarget = JumpTarget.TO_PERMISSION_INFO;

        intent.setClassName("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
        intent.setAction("secure.intent.action.softPermissionDetail");
        try {
            activity.startActivity(intent);
        } catch (Exception e) {

            // The intent keeps its earlier action and extras; tabId is added here and is still
            // present on the third attempt.
            intent.setClassName("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.PurviewTabActivity");
            intent.putExtra("tabId", "1");

            try {
                activity.startActivity(intent);
            } catch (Exception e1) {

                intent.setClassName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.FloatWindowManagerActivity");

                try {
                    activity.startActivity(intent);
                } catch (Exception e2) {
                    EventLogger.logEventWithType("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                    fallbackJump(activity, intent);
                }
            }
        }
        return true;
    }

    /**
     * 判断是否有悬浮窗权限
     */
    @Override
    public final boolean hasPermission(Context context) {
        String uriString = "content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp";
        int mode = queryFloatWindowMode(context, uriString);
        // Any non-negative mode is a definite answer: 0 means allowed and any other value means
        // denied, so the second provider is not queried.
        if(mode >= 0) {
            return mode == 0;
        }
        uriString = "content://com.vivo.permissionmanager.provider.permission/float_window_apps";
        mode = queryFloatWindowMode(context, uriString);
        if (mode >= 0) {
            return mode == 0;
        }else {
            EventLogger.logEventWithType("vivo_window_check_error",
                    Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            // Both providers returned -1. On 6.0+ the platform check decides, on 5.x the inherited
            // check decides, and below 5.0 the permission is assumed granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return Settings.canDrawOverlays(context);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return ApkUtils.running(context);
            }
            return true;
        }
    }

}
