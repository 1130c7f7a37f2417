package app.startup.privacy;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;
import contracts.EventReporter;
import privacy.attribution.ServiceRegistry;

public final class AttributionInitializer$1
        extends Lambda<Unit>
        implements Function1<ServiceRegistry, Unit> {
    public static final AttributionInitializer$1 INSTANCE =
            new AttributionInitializer$1();

    public AttributionInitializer$1() {
        super(1);
    }

    @Override
    public final Unit invoke(ServiceRegistry serviceRegistry) {
        register(serviceRegistry);
        return Unit.INSTANCE;
    }

    // Registers the report sender as the ErrorReporter service while holding the registry lock.
    public final void register(ServiceRegistry serviceRegistry) {
        Intrinsics.checkNotNullParameter(serviceRegistry,
                StringDecoder.decode("RhUcHRZWFyoBDQ=="));
        ReportSender errorReporter = ReportSender.INSTANCE;
        if (errorReporter != null) {
            Lock lock = serviceRegistry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(EventReporter.class, errorReporter);
                lock.unlock();
            } catch (Throwable storageException) {
                lock.unlock();
                throw storageException;
            }
        }
    }
}
