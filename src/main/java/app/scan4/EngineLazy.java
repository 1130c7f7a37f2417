package app.scan4;

import app.param.BundleSender;
import app.scan2.ScanEngine;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the ScanEngine from ScanEngineHolder when invoked, for MetaRecord's lazily created
 * engine.
 */
public final class EngineLazy extends Lambda
        implements Function0 {
    public static final EngineLazy INSTANCE = new EngineLazy();
    public EngineLazy() { super(0); }

    @Override
    public Object invoke() {
        return (ScanEngine) BundleSender.tiktokEngine.getValue();
    }
}
