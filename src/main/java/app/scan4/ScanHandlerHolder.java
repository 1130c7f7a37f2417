/*
 * Supplies the ScanEngine for ScanController2's Lazy field: invoke returns the engine held by
 * BundleSender each time it is called.
 */
package app.scan4;

import app.param.BundleSender;
import app.scan2.ScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanHandlerHolder extends Lambda implements Function0 {
    public static final ScanHandlerHolder INSTANCE = new ScanHandlerHolder();

    public ScanHandlerHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (ScanEngine) BundleSender.kakaoTalkEngine.getValue();
    }
}
