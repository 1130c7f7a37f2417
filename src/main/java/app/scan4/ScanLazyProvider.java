package app.scan4;

import app.scan2.ScanEngine;
import app.param.BundleSender;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared initializer that provides the scan engine on first use.
 */
public final class ScanLazyProvider extends Lambda implements Function0 {
    public final static ScanLazyProvider INSTANCE = new ScanLazyProvider();

    public ScanLazyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (ScanEngine) BundleSender.facebookEngine.getValue();
    }
}
