package app.cache.download;

import app.core.loader.MessageCallback;
import shared.ui.widget.BatteryAdapter.StringDecoder;

public final class ErrorReporter implements MessageCallback {
    @Override
    public final void onMessage(String str) {
        if (StringDecoder.decode("").equals(str)) {
            PatchLoadHandler.getInstance().handler.sendEmptyMessage(3);
        }
    }
}
