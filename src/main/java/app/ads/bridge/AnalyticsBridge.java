package app.ads.bridge;

import android.app.Activity;
import android.content.Context;

import app.sdk.core.common.StringDecoder;
import app.ads.ads.bridge.dialog.Dialogs;
import app.util.time.TimeConstants;
import contracts.ActivityLauncher;
import app3.AppInfo.ads.AppSdk;
import app.cache.ipc.RemoteSettings;
import defPackage.ItemListActivity;
import defPackage.Toaster;
import runtime.AppService;
import runtime.base.bridge.BindingHelper;
import runtime.base.ipc.ActivityWebBinding;

public final class AnalyticsBridge implements ActivityLauncher {
    public static final AnalyticsBridge INSTANCE = new AnalyticsBridge();

    @Override
    public boolean isReady() {
        Dialogs instance = Dialogs.INSTANCE;
        Context context = AppSdk.getContext();
        BindingHelper.checkValue(context, StringDecoder.decode(""));
        return instance.isShowing(context);
    }

    @Override
    public int getVersion() {
        return RemoteSettings.getIntValue(AppSdk.getContext(), StringDecoder.decode(""), TimeConstants.getDefaultValue(), 0);
    }

    @Override
    public void showDialog(Activity activity, ActivityWebBinding<AppService> binding) {
        BindingHelper.checkParam(activity, StringDecoder.decode(""));
        BindingHelper.checkParam(binding, StringDecoder.decode(""));
        Dialogs.INSTANCE.showDialog(activity, binding);
    }

    @Override
    public void showNotice(Context context, String title, String message) {
        BindingHelper.checkParam(context, StringDecoder.decode(""));
        BindingHelper.checkParam(title, StringDecoder.decode(""));
        BindingHelper.checkParam(message, StringDecoder.decode(""));
        ItemListActivity.toaster.show(context, title, message);
    }

    @Override
    public void showMessage(Context context, String title, String subtitle, int duration) {
        BindingHelper.checkParam(context, StringDecoder.decode(""));
        BindingHelper.checkParam(title, StringDecoder.decode(""));
        BindingHelper.checkParam(subtitle, StringDecoder.decode(""));
        Toaster.instance.show(context, title, subtitle, duration);
    }

}
