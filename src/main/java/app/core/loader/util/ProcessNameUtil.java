package app.core.loader.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import app.core.loader.AppSdk;

/**
 * The name of the process the code runs in (the package name in the app's main process).
 */
public final class ProcessNameUtil {
    private static volatile String processName;

    private ProcessNameUtil() {
    }

    public static String getProcessName() {
        String name = processName;
        if (name != null) {
            return name;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        Context context = AppSdk.getContext();
        if ((name == null || name.length() == 0) && context != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        if (name == null) {
            return "";
        }
        processName = name;
        return name;
    }
}
