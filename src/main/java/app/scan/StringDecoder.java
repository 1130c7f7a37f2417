/*
 * Starts and cancels storage scans, keeping one reusable ScanManager per ScanType. scan wraps the
 * caller's callback in a ForwardingCallback and runs ScanFileTask on a "scan-sdcard" thread. One
 * FileIndexScanner is shared by every scan.
 */
package app.scan;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

import app.cache.param.ScanCallback;
import app.cache.callback.ScanManager;
import app.fileindex.FileIndexScanner;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Ref;
import app.clean.scan.ScanType;
import app.clean.ScanEngine;

public final class StringDecoder implements app.scan2.ScanEngine {
    public static final ConcurrentHashMap<ScanType, ScanManager> managers =
            new ConcurrentHashMap<>();
    public static final StringDecoder INSTANCE = new StringDecoder();

    @Override
    public final void cancel(ScanType scanType)  {
        // A type with no manager yet is ignored; otherwise clearing both flags lets the next
        // ScanFileTask pass its start check.
        ScanManager manager = managers.get(scanType);
        if(manager != null)  {
            manager.running = false;
            manager.active = false;
        }
    }
    
    public static final FileIndexScanner fileIndexScanner = new FileIndexScanner();

    @Override
    public final void scan(ScanType scanType, ScanCallback callback) {
        Context context = ScanEngine.INSTANCE.getContext();
        // Without a context, scan returns and the callback is never called.
        if(context == null) return;
        ForwardingCallback internalCallback = new ForwardingCallback(callback);
        final Ref.ObjectRef<ScanManager> managerRef = new Ref.ObjectRef<>();
        ScanManager manager = managers.get(scanType);
        if(manager == null)  {
            manager = new ScanManager();
            managers.put(scanType, manager);
        }
        managerRef.element  = manager;
        // A manager still in the running state is reset before the next scan
        if(manager.state == 1) {
            managerRef.element.running = false;
            managerRef.element.active = false;
        }

        // A running index scan is asked to stop, and the new task's FileIndexRunnable then starts
        // another.
        if(fileIndexScanner.scanning) {
            fileIndexScanner.stopRequested = true;
        }
        SystemClock.elapsedRealtime();
        ThreadsKt.thread(true, false, null, "scan-sdcard", -1,
            new ScanFileTask(context, scanType, managerRef, internalCallback));
    }
}
