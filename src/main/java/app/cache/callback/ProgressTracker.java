/*
 * Simulates scan progress on the main thread. Each message whose code matches the scan type's
 * value moves progress toward 100, reports it to the listener and schedules the next tick one
 * second later. The caller sets startTime and sends the first message.
 */
package app.cache.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.clean.ScanEngine;
import app.clean.scan.ScanType;

public final class ProgressTracker {
    public final Handler handler;
    public Function1<? super Integer, Unit> listener;
    public int progress;
    public final ScanType scanType;
    public long startTime;

    public ProgressTracker(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.scanType = scanType;
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Messages with any other code are dropped and do not schedule another tick.
                if (msg.what != ProgressTracker.this.scanType.getValue()) {
                    return;
                }
                int progress = ProgressTracker.this.progress;
                // Advance quickly up to 80, then slow down; values from 95 to 99 are held
                if (progress < 80) {
                    progress += 10;
                } else if (progress < 90) {
                    progress += 2;
                } else if (progress < 95) {
                    progress++;
                } else if (progress >= 100) {
                    progress = 100;
                }
                ProgressTracker.this.progress = progress;
                Function1<? super Integer, Unit> listener = ProgressTracker.this.listener;
                if (listener != null) {
                    listener.invoke(ProgressTracker.this.progress);
                }
                // Clears other pending ticks for this code so repeated sends do not stack into
                // several ticks per second.
                removeMessages(msg.what);
                // Starting from 0, progress reaches 80 after eight ticks, 90 after five more and
                // 95 after five more. It then stays at 95 and keeps ticking each second until this
                // timeout, measured from startTime, stops the loop.
                if (SystemClock.elapsedRealtime() - ProgressTracker.this.startTime > ScanEngine.config.getFullScanTimeout()) {
                    return;
                }
                if (ProgressTracker.this.progress < 100) {
                    sendEmptyMessageDelayed(msg.what, 1000L);
                }
            }
        };
    }
}
