package app.sdk.core.common;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;
import app.sdk.core.data.ScanListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lib.listener.impl.scan.ScanListenerImpl;

public final class BundleSender$1 extends Lambda implements Function1 {
    public static final BundleSender$1 INSTANCE = new BundleSender$1();

    public BundleSender$1() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ServiceRegistry) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ServiceRegistry provider) {
        Intrinsics.checkNotNullParameter(provider, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
        ScanListenerImpl listener = ScanListenerImpl.create();
        Intrinsics.checkNotNullExpressionValue(listener, StringDecoder.decode("BQQAPQsBDT4DAhFaQA=="));
        // Registers the listener while holding the registry lock.
        Lock lock = provider.getLock();
        lock.lock();
        try {
            ServiceRegistry.INSTANCE.getServices().put(ScanListener.class, listener);
        } finally {
            lock.unlock();
        }
    }
}
