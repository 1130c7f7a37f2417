/*
 * Adapts a map result into the next step of a stats merge: on success the map is stored in the
 * shared total reference, then StatsMerger.merge runs with both chunk-map references, that total
 * and the downstream list callback. Errors are forwarded unchanged.
 */
package app.battery2;

import app.callback.ResultCallback;
import app.power.ChunkState;
import app.power.TransferStats;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Ref;

public final class BatteryLogCallback implements ResultCallback {
    public final ResultCallback<List<TransferStats>> $callback;
    public final Ref.ObjectRef<Map<Long, List<ChunkState>>> $chunksRef;
    public final Ref.ObjectRef<Map<Long, List<ChunkState>>> $chunksRef2;
    public final Ref.ObjectRef<Map<Long, Long>> $totalRef;

    public BatteryLogCallback(Ref.ObjectRef<Map<Long, Long>> $totalRef, Ref.ObjectRef<Map<Long, List<ChunkState>>> $chunksRef, Ref.ObjectRef<Map<Long, List<ChunkState>>> $chunksRef2, ResultCallback<List<TransferStats>> $callback) {
        this.$totalRef = $totalRef;
        this.$chunksRef = $chunksRef;
        this.$chunksRef2 = $chunksRef2;
        this.$callback = $callback;
    }

    @Override
    public void onError(int code, String message) {
        this.$callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object res) {
        Map it = (Map) res;
        // This must be assigned before merge, which receives only the reference and reads the new
        // map through it.
        this.$totalRef.element = it;
        StatsMerger.merge(this.$chunksRef, this.$chunksRef2, this.$totalRef, this.$callback);
    }
}
