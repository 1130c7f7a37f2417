/*
 * Event variant that carries an attempt count and an optional start time, which logWithBundle adds
 * to the payload before sending.
 */
package app.track.log.event.core.model;

import android.os.Bundle;

import app.sdk.core.common.StringDecoder;
import app.track.log.action.ActionMode;
import app.track.log.util.TrackHelper;

public final class ActionType extends ApkUtils {
    public int attempts = 0;
    /**
     * -1 means unset; any negative value keeps the start time out of the payload.
     */
    public long startTime = -1;

    public ActionType(String event, int code, boolean immediate, boolean offline) {
        super(event, code, immediate, offline);
    }

    /**
     * Passes the value to TrackHelper; no field of this event changes.
     */
    public ActionType setUserAgent(String value) {
        TrackHelper.setUserAgent(value);
        return this;
    }

    public ActionType setStartTime(String startTime) {
        this.startTime = TrackHelper.toLong(startTime);
        return this;
    }

    /**
     * The start time is written into the caller's own bundle before send clones it, and the
     * payload sent from here is never null.
     */
    public ActionType logWithBundle(int byteCount, Bundle data) {
        send(byteCount, attachStartTime(data), attempts,
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        return this;
    }

    /**
     * Only LEGACY becomes MODERN and other codes are kept, so a second call changes nothing.
     */
    public ActionType upgrade() {
        if (code == ActionMode.LEGACY.ordinal()) {
            code = ActionMode.MODERN.ordinal();
        }
        return this;
    }

    public Bundle attachStartTime(Bundle data) {
        if (data == null) {
            data = new Bundle();
        }
        if (startTime >= 0) {
            data.putLong(StringDecoder.decode(""), startTime);
        }
        return data;
    }
}
