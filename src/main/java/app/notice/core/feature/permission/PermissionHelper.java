package app.notice.core.feature.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2;

import app.sdk.core.common.StringDecoder;

import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u9b7u9a4.u9b0u987.u9b0u9beu9b8;
import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u9b7u9a4.u9b8u9a1u987.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    public final void requestPermission(Activity activity) {
        u9b0u9a6_2.উ্রতসষপষ(activity, StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= 31 && u9a1u9c1u9beu9a6u995u9b0u9beu9a1.ডুাদকরাড(activity, StringDecoder.decode("")) != 0) {
            u9b0u9beu9b8.কুইষররপউ(activity, new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, 31);
        }
    }

    public final boolean hasPermission(Context context) {
        u9b0u9a6_2.উ্রতসষপষ(context, StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT < 31) {
            if (u9a1u9c1u9beu9a6u995u9b0u9beu9a1.ডুাদকরাড(context, StringDecoder.decode("")) != 0) {
                return false;
            }
        } else if (u9a1u9c1u9beu9a6u995u9b0u9beu9a1.ডুাদকরাড(context, StringDecoder.decode("")) != 0) {
            return false;
        }
        return true;
    }

    public final void openPermissionSettings(Activity activity) {
        u9b0u9a6_2.উ্রতসষপষ(activity, StringDecoder.decode(""));
        activity.startActivityForResult(new Intent(StringDecoder.decode("")), 32);
    }

    public final boolean isAppOpAllowed(Context context) {
        u9b0u9a6_2.উ্রতসষপষ(context, StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        AppOpsManager appOpsManager = (AppOpsManager) systemService;
        if (appOpsManager.checkOpNoThrow(StringDecoder.decode(""), android.os.Process.myUid(), context.getPackageName()) != 0) {
            return false;
        }
        return true;
    }
}
