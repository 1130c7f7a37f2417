/*
 * Reacts to one specific message from a loader callback by asking the shared patch-load handler to
 * send empty message 3.
 */
package app.cache.download;

import app.core.loader.MessageCallback;
import app.sdk.core.common.StringDecoder;

public final class ErrorReporter implements MessageCallback {
    @Override
    public final void onMessage(String str) {
        if (StringDecoder.decode("").equals(str)) {
            PatchLoadHandler.getInstance().handler.sendEmptyMessage(3);
        }
    }
}
