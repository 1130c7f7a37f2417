package app.battery2;

import app.callback.ResultCallback;
import app.power.ChunkState;
import app.power.TransferStats;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Ref;

/**
 * The charge runs' part of PowerMonitor.queryDailyStats: keeps its result in its own slot, then hands the three
 * slots to StatsMerger.merge in the order (discharge runs, charge runs, screen-on time). Errors go straight on.
 */
public final class DailyChargesCollector implements ResultCallback {
    public final Ref.ObjectRef<Map<Long, List<ChunkState>>> chargesRef;
    public final Ref.ObjectRef<Map<Long, List<ChunkState>>> logsRef;
    public final Ref.ObjectRef<Map<Long, Long>> screenOnRef;
    public final ResultCallback<List<TransferStats>> callback;

    public DailyChargesCollector(Ref.ObjectRef<Map<Long, List<ChunkState>>> chargesRef,
                                 Ref.ObjectRef<Map<Long, List<ChunkState>>> logsRef,
                                 Ref.ObjectRef<Map<Long, Long>> screenOnRef,
                                 ResultCallback<List<TransferStats>> callback) {
        this.chargesRef = chargesRef;
        this.logsRef = logsRef;
        this.screenOnRef = screenOnRef;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        this.callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object result) {
        this.chargesRef.element = (Map) result;
        StatsMerger.merge(this.logsRef, this.chargesRef, this.screenOnRef, this.callback);
    }
}
