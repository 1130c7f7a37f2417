package app.scan4;

import app.param.BundleSender;
import app.scan2.ScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the lazy engine field; it runs once, on first access to that field.
 */
public final class ScanManager$3 extends Lambda<ScanEngine> implements Function0<ScanEngine> {
    public static final ScanManager$3 INSTANCE = new ScanManager$3();

    public ScanManager$3() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ScanEngine invoke() {
        return (ScanEngine) BundleSender.whatsAppEngine.getValue();
    }
}
