/*
 * Decides whether to show the device-ID permission prompt and schedules it. The flag starts true
 * and can be changed by setAutoRequest or overridden by a boolean application meta-data entry read
 * from the package manifest. requestPermission shows the prompt on the UI thread a second later,
 * only in the main process and only while the flag is true.
 */
package app.config.permission;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.device3.DeviceIds;
import app.core.loader.AppSdk;
import app.core.loader.util.ProcessNameUtil;
import bolts.Continuation;
import bolts.Task;

public class PermissionConfig {
    /**
     * Default used when the manifest has no entry; setAutoRequest can change it at any time, even
     * after the manifest read.
     */
    public static boolean autoRequest = true;
    public static boolean initialized = false;

    public static void configure(boolean prefetchEnabled, boolean requestCachedEnabled, String certificateMd5) {
        requestPermission(null);
    }

    public static final boolean isAutoRequest() {
        if (!initialized) {
            try {
                Context context = AppSdk.getContext();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (packageInfo != null) {
                    Bundle bundle = packageInfo.applicationInfo.metaData;
                    if (bundle != null) {
                        // The current flag is passed as the default, so a missing key leaves it
                        // unchanged.
                        boolean b = bundle.getBoolean("Adjust.AutoRequestPermission", autoRequest);
                        if (b != autoRequest) {
                            autoRequest = b;
                        }
                    }
                }
                // Set only after a successful lookup, so a NameNotFoundException leaves it false
                // and the manifest is read again on the next call.
                initialized = true;
            } catch (PackageManager.NameNotFoundException e) {
                //ignore
            }
        }

        return autoRequest;
    }

    public static void setAutoRequest(boolean request) {
        autoRequest = request;
    }

    public static void requestPermission(String adid) {
        // Compares the running process name with the package name, ignoring case, so secondary
        // processes of the app never prompt.
        if (ProcessNameUtil.getProcessName().equalsIgnoreCase(AppSdk.getContext().getPackageName()) && isAutoRequest()) {
            // Bolts waits 1000 ms, then runs the continuation on the UI thread executor.
            Task.delay(1000L).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) {
                    DeviceIds.showPermissionPrompt(true);
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }
}
