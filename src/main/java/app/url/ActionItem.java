package app.url;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.store.StoreRedirect;
import base.background.ActionType;
import app.plugin.info.PluginInfo;
import app.background.scheduler.UpdateCheckReceiver;

public class ActionItem implements ActionType<Context> {
    public final String url;
    public final PluginInfo info;
    public final String packageName;

    public ActionItem(String url, PluginInfo info, String packageName) {
        this.url = url;
        this.info = info;
        this.packageName = packageName;
    }

    /**
     * Fires ACTION_VIEW in a new task because the context may not be an Activity. If starting it
     * throws for any reason, the result of the store redirect is returned instead.
     */
    public final boolean openUrl(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            return new StoreRedirect(info, packageName).open(context);
        }
    }

    @Override
    public boolean invoke(Context context) {
        return openOrStore(context);
    }

    /**
     * The delegate gets the first chance to open the URL. Only when tryOpen declines does the
     * generic view intent run.
     */
    public boolean openOrStore(Context context) {
        if (!UpdateCheckReceiver.getInstance().getDelegate().tryOpen(context, url)) {
            return openUrl(context);
        }
        return true;
    }
}
