/*
 * Abstract base between LogEvent and the two action models; it only forwards the constructor.
 */
package app.track.log.event.core.model;

import android.annotation.SuppressLint;

import app.track.log.core.LogEvent;

@SuppressLint("LongLogTag")
public abstract class ApkUtils extends LogEvent {
    public ApkUtils(String name, int code, boolean immediate, boolean offline) {
        super(name, code, immediate, offline);
    }
}
