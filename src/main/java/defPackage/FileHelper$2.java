/*
 * Fetches per-app usage for a time window away from the calling thread, then passes the list to a
 * callback. invokeSuspend is a two-state machine. In state 0 it runs FileHelper$2$1 on the IO
 * dispatcher through withContext and moves to state 1. If that call suspends, the coroutine is
 * later resumed with the query's list as obj, and state 1 goes straight to the callback. Because
 * withContext returns to the caller's context, the callback runs there rather than on an IO
 * thread.
 */
package defPackage;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.power.AppUsage;
import app.sdk.core.common.StringDecoder;

@DebugMetadata(c = "trade.battery.matrices.main.batterymonitor.BatteryMonitorActivity$getBatteryUsageStats$1", f = "BatteryMonitorActivity.kt", l = 251, m = "invokeSuspend")
public final class FileHelper$2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Receives the usage list once the query finishes; the cast only narrows the wildcard type.
     */
    public final Function1<List<AppUsage>, Unit> $callback;
    public final long $endTime;
    public final long $startTime;
    public int label;

    public FileHelper$2(Function1<? super List<AppUsage>, Unit> function1, long j, long j2, Continuation<? super FileHelper$2> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = (Function1<List<AppUsage>, Unit>) (Function1) function1;
        this.$startTime = j;
        this.$endTime = j2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FileHelper$2(this.$callback, this.$startTime, this.$endTime, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FileHelper$2) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        // Label 1 is the resumption after withContext; any other nonzero label is invalid and
        // throws.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("AQAYGEUGFn9KExEBHA4AVEIDERIKABx/SggaBAYIAFRCFh0ADVIaMB8OAQYADQA="));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            CoroutineDispatcher io = Dispatchers.getIO();
            FileHelper$2$1 fileHelper$2$1 = new FileHelper$2$1(this.$startTime, this.$endTime, null);
            // The label is set before calling withContext, so a later resumption takes the label-1
            // branch and does not start the query again.
            this.label = 1;
            obj = BuildersKt.withContext(io, fileHelper$2$1, this);
            // COROUTINE_SUSPENDED means the result is not ready yet; returning it frees the
            // thread, and the list arrives later as obj.
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // Reached either when withContext returned without suspending or after resumption; in both
        // cases obj holds the list from queryAppUsage.
        this.$callback.invoke((List) obj);
        return Unit.INSTANCE;
    }
}
