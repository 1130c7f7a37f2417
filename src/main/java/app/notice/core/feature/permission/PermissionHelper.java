/*
 * Checks and requests runtime permissions and an app-op through one shared instance, choosing what
 * to check by SDK level. requestPermission acts only on SDK 31 and later, and only when the
 * checked permission is not granted. openPermissionSettings launches a settings screen for a
 * result. isAppOpAllowed asks AppOpsManager about the app's own uid and package.
 */
package app.notice.core.feature.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    public final void requestPermission(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // A result of 0 means PERMISSION_GRANTED; the request's outcome returns to the activity
        // under request code 31.
        if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, 31);
        }
    }

    public final boolean hasPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Before SDK 31 one permission is checked and from 31 on another; in both branches a
        // result other than granted gives false.
        if (Build.VERSION.SDK_INT < 31) {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != 0) {
                return false;
            }
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != 0) {
            return false;
        }
        return true;
    }

    public final void openPermissionSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // The outcome returns to the activity's onActivityResult with request code 32.
        activity.startActivityForResult(new Intent(StringDecoder.decode("")), 32);
    }

    public final boolean isAppOpAllowed(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Below SDK 23 app ops are not queried and the op is reported as allowed.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        AppOpsManager appOpsManager = (AppOpsManager) systemService;
        // checkOpNoThrow returns 0 for MODE_ALLOWED; any other mode, such as ignored or default,
        // yields false.
        if (appOpsManager.checkOpNoThrow(StringDecoder.decode(""), android.os.Process.myUid(), context.getPackageName()) != 0) {
            return false;
        }
        return true;
    }
}
