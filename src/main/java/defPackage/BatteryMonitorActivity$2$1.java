/*
 * Wraps a single app-usage query as a coroutine body: when run, it returns the list from
 * PowerMonitor.Companion.queryAppUsage for the captured start and end times, and never suspends
 * itself. create copies the two bounds into a fresh instance tied to a new continuation, and
 * invoke builds that instance and runs its body once with Unit as the resume value.
 */
package defPackage;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.sdk.core.common.StringDecoder;

import app.power.AppUsage;
import app.power.PowerMonitor;

@DebugMetadata(
        c = "trade.battery.matrices.batterymonitor.BatteryMonitorActivity$getBatteryUsageStats$1$list$1",
        f = "BatteryMonitorActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BatteryMonitorActivity$2$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<AppUsage>>, Object> {
    // State-machine step; this body has only state 0, so any other value means a finished instance
    // was resumed again.
    public int label;
    public final long val$startTime;
    public final long val$endTime;

    public BatteryMonitorActivity$2$1(
            long startTime,
            long endTime,
            Continuation<? super BatteryMonitorActivity$2$1> continuation
    ) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation) continuation);
        val$startTime = startTime;
        val$endTime = endTime;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // The scope argument o is ignored; each run gets a new instance with label 0 and the same
        // bounds.
        return (Continuation<Unit>) (Continuation) new BatteryMonitorActivity$2$1(
                val$startTime,
                val$endTime,
                (Continuation) continuation
        );
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<AppUsage>> continuation) {
        return ((BatteryMonitorActivity$2$1) (Object) create(coroutineScope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // The suspension marker is discarded because nothing here can suspend.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode("AQAYGEUGFn9KExEBHA4AVEIDERIKABx/SggaBAYIAFRCFh0ADVIaMB8OAQYADQA="));
        }
        // Rethrows if o carries a failure result; on a normal first entry o is Unit and this
        // passes.
        ResultKt.throwOnFailure(o);
        // The query result is returned as the coroutine's value, so withContext in the caller
        // receives it directly.
        return PowerMonitor.Companion.queryAppUsage(
                val$startTime,
                val$endTime
        );
    }
}
