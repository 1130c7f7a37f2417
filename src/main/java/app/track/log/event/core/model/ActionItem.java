/*
 * Legacy-mode event built through the create factories, which reject a null or empty name. Its log
 * methods send with zero attempts and return the item for chaining, and toActionType copies it
 * into an ActionType.
 */
package app.track.log.event.core.model;

import android.os.Bundle;
import android.text.TextUtils;

import app.sdk.core.common.StringDecoder;
import app.core.ExecutorPool;
import app.core.TrafficMonitor;
import app.track.log.action.ActionMode;

public class ActionItem extends ApkUtils {
    public ActionItem(String name, int code, boolean immediate, boolean offline) {
        super(name, code, immediate, offline);
    }

    /**
     * Both shorter overloads default immediate to false and offline to true.
     */
    public static ActionItem create() {
        return create(StringDecoder.decode(""), false, true);
    }

    public static ActionItem create(String event) {
        return create(event, false, true);
    }

    public static ActionItem create(String event, boolean immediate, boolean offline) {
        if (TextUtils.isEmpty(event)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // Every item starts with the LEGACY ordinal as its code.
        return new ActionItem(event, ActionMode.LEGACY.ordinal(), immediate, offline);
    }

    public ActionItem logWithBundle(int byteCount, Bundle data) {
        send(byteCount, data, 0, StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        return this;
    }

    public ActionType toActionType() {
        // The new ActionType starts with attempts at 0 and startTime at -1, and later changes to
        // it don't affect this item.
        return new ActionType(name, code, immediate, offline);
    }

    /**
     * Null, empty and two decoded values are ignored. Anything else is tracked on ExecutorPool's
     * executor, so this returns before the tracking runs.
     */
    public void sendAsync(String extra) {
        if (extra == null || "".equals(extra)
                || StringDecoder.decode("").equals(extra)
                || StringDecoder.decode("").equals(extra)) {
            return;
        }
        ExecutorPool.executor.execute(new Runnable() {
            @Override
            public void run() {
                TrafficMonitor.getInstance().track(extra);
            }
        });
    }

    /**
     * Same as logWithBundle with a null bundle, so the dispatcher receives a null payload.
     */
    public ActionItem logWithCode(int byteCount) {
        send(byteCount, null, 0, StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        return this;
    }
}
