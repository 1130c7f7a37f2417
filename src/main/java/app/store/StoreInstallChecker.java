package app.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.plugin.info.PluginInfo;

/**
 * Whether an app store on the phone can open the store page of a plugin's package (the page StoreRedirect opens).
 */
public final class StoreInstallChecker {

    private StoreInstallChecker() {
    }

    public static boolean check(Context context, PluginInfo info) {
        if (info == null || info.packageName == null || info.packageName.length() == 0) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + info.packageName));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
