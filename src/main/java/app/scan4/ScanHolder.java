package app.scan4;

import app.param.BundleSender;
import app.scan2.ScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Pemasok ScanEngine untuk inisialisasi lazy di ScanManager3.
public final class ScanHolder extends Lambda<ScanEngine> implements Function0<ScanEngine> {

    public static final ScanHolder INSTANCE = new ScanHolder();

    public ScanHolder() {
        super(0);
    }

    @Override
    public ScanEngine invoke() {
        // Called by the lazy in ScanManager3 on first access; casts the registry's engine value.
        return (ScanEngine) BundleSender.deepCleanEngine.getValue();
    }
}
