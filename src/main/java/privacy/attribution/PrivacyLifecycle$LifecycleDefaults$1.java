package privacy.attribution;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless registrant that only null-checks the registry it is given.
 */
public final class PrivacyLifecycle$LifecycleDefaults$1 extends Lambda
        implements Function1 {
    public static final PrivacyLifecycle$LifecycleDefaults$1 INSTANCE = new PrivacyLifecycle$LifecycleDefaults$1();

    public PrivacyLifecycle$LifecycleDefaults$1() {
        // The arity is 1, for the single ServiceRegistry argument.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-ServiceRegistry argument fails this cast with a ClassCastException.
        invoke((ServiceRegistry) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ServiceRegistry $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$this$null");
    }
}
