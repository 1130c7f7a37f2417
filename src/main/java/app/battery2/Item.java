package app.battery2;

import app.power.ChunkState;
import app.power.TransferStats;
import app.callback.ResultCallback;

import java.util.List;
import java.util.Map;

public final class Item implements ResultCallback{
  public final u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u995u995u9cdu9b0u987u9c1u9a1_2<Map<Long, List<ChunkState>>> level21;

  public final u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u995u995u9cdu9b0u987u9c1u9a1_2<Map<Long, List<ChunkState>>> chunks;

  public final u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u995u995u9cdu9b0u987u9c1u9a1_2<Map<Long, Long>> mergedChunks;

  public final ResultCallback<List<TransferStats>> level3;

  public Item(u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u995u995u9cdu9b0u987u9c1u9a1_2<Map<Long, List<ChunkState>>> aLiveData, u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u995u995u9cdu9b0u987u9c1u9a1_2<Map<Long, List<ChunkState>>> uLiveData, u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u995u995u9cdu9b0u987u9c1u9a1_2<Map<Long, Long>> rLiveData, ResultCallback<List<TransferStats>> resultCallback){
    super();
    this.level21=aLiveData;
    this.chunks=uLiveData;
    this.mergedChunks=rLiveData;
    this.level3=resultCallback;
  }

  @Override
  public final void onError(int code, String msg) {
    // Errors go to level3 unchanged; none of the three holders is touched.
    this.level3.onError(code, msg);
  }

  @Override
  public final void onSuccess(Object result) {
    // The cast is unchecked: a result that is not a Map throws ClassCastException here, before
    // register is called.
    level21.রাস=(Map)result;
    CoverProvider.register(level21, chunks, mergedChunks, level3);
  }
}
