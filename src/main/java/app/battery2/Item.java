/*
 * Callback step that stores a successful result in the first shared holder, then calls
 * StatsMerger.merge with all three holders and the downstream callback. Errors skip the merge and
 * go straight to that callback with the same code and message.
 */
package app.battery2;

import app.power.ChunkState;
import app.power.TransferStats;
import app.callback.ResultCallback;

import java.util.List;
import java.util.Map;

public final class Item implements ResultCallback{
  public final kotlin.jvm.internal.Ref.ObjectRef<Map<Long, List<ChunkState>>> level21;

  public final kotlin.jvm.internal.Ref.ObjectRef<Map<Long, List<ChunkState>>> chunks;

  public final kotlin.jvm.internal.Ref.ObjectRef<Map<Long, Long>> mergedChunks;

  public final ResultCallback<List<TransferStats>> level3;

  public Item(kotlin.jvm.internal.Ref.ObjectRef<Map<Long, List<ChunkState>>> aLiveData, kotlin.jvm.internal.Ref.ObjectRef<Map<Long, List<ChunkState>>> uLiveData, kotlin.jvm.internal.Ref.ObjectRef<Map<Long, Long>> rLiveData, ResultCallback<List<TransferStats>> resultCallback){
    super();
    this.level21=aLiveData;
    this.chunks=uLiveData;
    this.mergedChunks=rLiveData;
    this.level3=resultCallback;
  }

  @Override
  public final void onError(int code, String msg) {
    // Leaves all holders unchanged on failure.
    this.level3.onError(code, msg);
  }

  @Override
  public final void onSuccess(Object result) {
    // The unchecked cast assumes the result is a map of id to ChunkState list, and the merge reads
    // this holder after it is written here.
    level21.element=(Map)result;
    StatsMerger.merge(level21, chunks, mergedChunks, level3);
  }
}
