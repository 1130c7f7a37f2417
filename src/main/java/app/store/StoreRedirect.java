package app.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.plugin.info.PluginInfo;

/**
 * Sends the user to the app store's page of a plugin's package, when its link cannot be opened.
 */
public class StoreRedirect {
    public final PluginInfo info;
    public final String packageName;

    public StoreRedirect(PluginInfo info, String packageName) {
        this.info = info;
        this.packageName = packageName;
    }

    /** Whether a store page could be started. */
    public boolean open(Context context) {
        String target = packageName != null ? packageName : info != null ? info.packageName : null;
        if (target == null || target.length() == 0) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + target));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
