package base.background;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.plugin.info.PluginInfo;

/**
 * A plugin update prompt: its callbacks, when it was made, and showing it for a plugin.
 */
public interface DialogHost {
    void setShowCallback(ActionType<Context> handler);

    void setCancelCallback(ActionType<Context> handler);

    void setPositiveCallback(ActionType<Context> handler);

    void setDismissCallback(ActionType<Context> handler);

    long getCreatedAt();

    Dialog showDialog(Activity activity, PluginInfo info);
}
