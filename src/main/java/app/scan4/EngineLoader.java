/*
 * Supplies the ScanEngine for lazy initialisation by reading BundleSender.residualEngine's value
 * and casting it; ScanManager4 passes the single INSTANCE to LazyKt.lazy.
 */
package app.scan4;

import app.scan2.ScanEngine;
import app.param.BundleSender;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EngineLoader extends Lambda<ScanEngine> implements Function0<ScanEngine> {
    public static final EngineLoader INSTANCE = new EngineLoader();

    public EngineLoader() {
        super(0);
    }

    @Override
    public final ScanEngine invoke() {
        return (ScanEngine) BundleSender.residualEngine.getValue();
    }
}
