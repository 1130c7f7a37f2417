/*
 * Runs one query for per-app usage between two timestamps as a coroutine body and returns the
 * resulting list. FileHelper$2 builds an instance and passes it to withContext on the IO
 * dispatcher. create copies the captured start and end times into a fresh instance, and invoke
 * runs that instance at once. The body has no suspension point, so it finishes on its first
 * resumption.
 */
package defPackage;

import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.power.AppUsage;
import app.power.PowerMonitor;
import app.sdk.core.common.StringDecoder;

@DebugMetadata(c = "trade.battery.matrices.main.batterymonitor.BatteryMonitorActivity$getBatteryUsageStats$1$list$1", f = "BatteryMonitorActivity.kt", l = {}, m = "invokeSuspend")
public final class FileHelper$2$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<AppUsage>>, Object> {
    // Upper bound of the queried window, passed unchanged to queryAppUsage as its second argument.
    public final long $endTime;
    public final long $startTime;
    // Resumption state; since the body never suspends, 0 is the only valid value.
    public int label;

    public FileHelper$2$1(long j, long j2, Continuation<? super FileHelper$2$1> continuation) {
        super(2, (Continuation) continuation);
        this.$startTime = j;
        this.$endTime = j2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FileHelper$2$1(this.$startTime, this.$endTime, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<AppUsage>> continuation) {
        return ((FileHelper$2$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any other label means the body was resumed after it had already run, which is rejected.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode("AQAYGEUGFn9KExEBHA4AVEIDERIKABx/SggaBAYIAFRCFh0ADVIaMB8OAQYADQA="));
        }
        // If the coroutine was resumed with a failure, it is rethrown here before any query runs.
        ResultKt.throwOnFailure(obj);
        return PowerMonitor.Companion.queryAppUsage(this.$startTime, this.$endTime);
    }
}
