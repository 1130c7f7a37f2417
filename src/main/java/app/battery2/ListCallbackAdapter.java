/*
 * Turns a list result into a single-item result for the wrapped callback. The last element is
 * passed on, or null for an empty list, and errors are forwarded unchanged.
 */
package app.battery2;

import app.callback.ResultCallback;
import app.power.ChunkState;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListCallbackAdapter implements ResultCallback {
    public final ResultCallback<ChunkState> $callback;

    public ListCallbackAdapter(ResultCallback<ChunkState> $callback) {
        this.$callback = $callback;
    }

    @Override
    public void onError(int code, String message) {
        this.$callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object res) {
        onSuccess((List) res);
    }

    public void onSuccess(List<ChunkState> res) {
        ChunkState $status;
        List<ChunkState> it = res;
        // Checking for emptiness first keeps last() from throwing on an empty list.
        if (!it.isEmpty()) {
            $status = CollectionsKt.last(it);
        } else {
            $status = null;
        }
        this.$callback.onSuccess($status);
    }
}
