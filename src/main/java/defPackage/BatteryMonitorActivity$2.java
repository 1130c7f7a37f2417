/*
 * Loads app usage for a time window off the calling thread and hands the list to a callback. It is
 * a two-state coroutine: at label 0 it starts BatteryMonitorActivity$2$1 on the IO dispatcher
 * through withContext, and at label 1 it resumes with that result in o. Both paths end by passing
 * the list to val$callback. Because withContext returns to the launching context, the callback
 * runs there rather than on IO.
 */
package defPackage;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.sdk.core.common.StringDecoder;

import app.power.AppUsage;

@DebugMetadata(
        c = "trade.battery.matrices.batterymonitor.BatteryMonitorActivity$getBatteryUsageStats$1",
        f = "BatteryMonitorActivity.kt",
        l = {254},
        m = "invokeSuspend"
)
public final class BatteryMonitorActivity$2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // 0 before the query starts, 1 while waiting on withContext; any other value is rejected.
    public int label;
    // Receives the loaded list; called at most once per run, and never when the query fails.
    public final Function1<List<AppUsage>, Unit> val$callback;
    public final long val$startTime;
    public final long val$endTime;

    public BatteryMonitorActivity$2(
            Function1<? super List<AppUsage>, Unit> callback,
            long startTime,
            long endTime,
            Continuation<? super BatteryMonitorActivity$2> continuation
    ) {
        super(2, (Continuation) continuation);
        val$callback = (Function1<List<AppUsage>, Unit>) (Function1) callback;
        val$startTime = startTime;
        val$endTime = endTime;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BatteryMonitorActivity$2(
                val$callback,
                val$startTime,
                val$endTime,
                (Continuation) continuation
        );
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BatteryMonitorActivity$2) (Object) create(coroutineScope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Kept to tell whether withContext actually suspended.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("AQAYGEUGFn9KExEBHA4AVEIDERIKABx/SggaBAYIAFRCFh0ADVIaMB8OAQYADQA="));
            }
            // Resume path: o holds the withContext outcome, and a failure is rethrown here so the
            // callback is skipped.
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            CoroutineDispatcher io = Dispatchers.getIO();
            // Loads the usage list on the IO dispatcher
            BatteryMonitorActivity$2$1 loadTask = new BatteryMonitorActivity$2$1(
                    val$startTime,
                    val$endTime,
                    null
            );
            // Must be set before the call, so that resuming takes the label-1 branch instead of
            // starting the query again.
            label = 1;
            // Passing this as the continuation means a later resume re-enters invokeSuspend with
            // the list as o.
            o = BuildersKt.withContext(io, loadTask, this);
            // Returning the marker yields the thread; if withContext finished at once, o already
            // holds the list and execution falls through.
            if (o == suspended) {
                return suspended;
            }
        }
        // Unchecked cast; both paths reach here with o holding the query result.
        List list = (List) o;
        val$callback.invoke(list);
        return Unit.INSTANCE;
    }
}
