/*
 * Zero-argument function object that, when invoked, gets the engine held by BundleSender.logEngine
 * and runs a scan of the stored type with the stored callback, then returns Unit.
 */
package app.scan;

import app.param.BundleSender;
import app.cache.param.ScanCallback;
import app.scan2.ScanEngine;
import app.clean.scan.ScanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanAction extends Lambda implements Function0 {
    public final ScanType scanType;
    public final ScanCallback callback;

    public ScanAction(ScanType scanType, ScanCallback callback) {
        super(0);
        this.scanType = scanType;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        ScanType scanType = this.scanType;
        ScanCallback callback = this.callback;
        ScanEngine engine = ((ScanEngine) BundleSender.logEngine.getValue());
        engine.scan(scanType, callback);
        return Unit.INSTANCE;
    }
}
