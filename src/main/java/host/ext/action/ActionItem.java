package host.ext.action;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import ads.dialog.BaseDialog;
import app.plugin.info.PluginInfo;
import base.update.ImageLoader;

/**
 * The app's factory for the plugin update prompts: its own dialog for a plugin (null to take the module's own
 * picture prompt), the picture's placeholder and the loader of the picture.
 */
public interface ActionItem {

    BaseDialog createWithConfirm(Activity activity, PluginInfo info);

    BaseDialog createWithoutConfirm(Activity activity, PluginInfo info);

    Drawable loadPlaceholder(Context context);

    ImageLoader getDecoder();
}
