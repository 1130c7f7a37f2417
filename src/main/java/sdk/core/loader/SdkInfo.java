package sdk.core.loader;

import android.content.Context;

import app.core.loader.AppSdk;

/**
 * The SDK facts an upload names: its token, the app's version code, the device, the application class
 * and the package.
 */
public final class SdkInfo {

    private SdkInfo() {
    }

    public static String getSdkToken() {
        return AppSdk.getSdkToken();
    }

    public static int getBuildNumber() {
        return AppSdk.getVersionCode();
    }

    public static String getDeviceName() {
        return AppSdk.getDeviceName();
    }

    public static String getApplication() {
        Context context = AppSdk.getContext();
        return context == null ? null : context.getApplicationInfo().className;
    }

    public static String getPackageName() {
        Context context = AppSdk.getContext();
        return context == null ? null : context.getPackageName();
    }
}
