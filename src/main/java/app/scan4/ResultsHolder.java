/*
 * Supplies the ScanEngine for DimenIds' lazy field: the shared INSTANCE serves as the factory, and
 * each invoke returns the engine held lazily by BundleSender.
 */
package app.scan4;

import app.param.BundleSender;
import app.scan2.ScanEngine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultsHolder extends Lambda<ScanEngine> implements Function0<ScanEngine> {
    public static final ResultsHolder INSTANCE = new ResultsHolder();

    public ResultsHolder() {
        super(0);
    }

    @Override
    public final ScanEngine invoke() {
        return (ScanEngine) BundleSender.youtubeEngine.getValue();
    }
}
