/*
 * Provides a CachedLoader built with an empty second argument whose onReady ignores the plugin
 * info it receives.
 */
package app.background.scheduler;

import android.content.Context;

import app.background.CachedLoader;
import app.plugin.info.PluginInfo;

public class ApkUtils extends CachedLoader {
    public ApkUtils(Context context) {
        super(context, "");
    }

    @Override
    public void onReady(PluginInfo info) {
    }
}
