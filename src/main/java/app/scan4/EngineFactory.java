package app.scan4;

import app.param.BundleSender;
import app.scan2.ScanEngine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EngineFactory extends Lambda implements Function0 {
    public static final EngineFactory INSTANCE = new EngineFactory();

    public EngineFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Supplies the engine from RegistryKt. The lazy field in ScanManager2 calls this at most
        // once.
        return (ScanEngine) BundleSender.fastScanEngine.getValue();
    }

}
