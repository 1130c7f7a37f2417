package app.ui.screen.item;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;
import contracts.EventReporter;
import privacy.attribution.ServiceRegistry;

// Registers the event reporter with the service registry.
public final class ActionItem$1 extends Lambda implements Function1 {
    public static final ActionItem$1 INSTANCE = new ActionItem$1();

    public ActionItem$1() {
        super(1);
    }

    @Override
    public Object invoke(Object arg1) {
        register((ServiceRegistry) arg1);
        return Unit.INSTANCE;
    }

    public final void register(ServiceRegistry $this$register) {
        Intrinsics.checkNotNullParameter($this$register, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
        ActionType reporter = ActionType.INSTANCE;
        if (reporter != null) {
            Lock lock = $this$register.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(EventReporter.class, reporter);
            } finally {
                lock.unlock();
            }
        }
    }
}
