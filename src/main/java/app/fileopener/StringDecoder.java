/*
 * Shares one Handler bound to the main looper, reached either statically or through the singleton
 * instance, whose getHandler simply returns that same handler.
 */
package app.fileopener;

import android.os.Handler;
import android.os.Looper;

public final class StringDecoder {
    public static final ActionItem instance = new ActionItem();
    /**
     * Runnables posted here run on the main thread whichever thread posts them.
     */
    public static final Handler mainHandler
            = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return mainHandler;
    }

    public static final class ActionItem {
        public ActionItem() {
        }

        public Handler getHandler() {
            return StringDecoder.getHandler();
        }
    }
}
