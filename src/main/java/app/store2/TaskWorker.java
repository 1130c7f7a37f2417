/*
 * Background job tagged "dlst". While the device is connected, it hands pending file records to
 * TaskDispatcher without forcing. Its refresh check reports connectivity.
 */
package app.store2;

import android.annotation.SuppressLint;
import android.content.Context;

import app.cache.task.BackgroundTask;
import app.cache.task.ConnectivityHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("LongLogTag")
public final class TaskWorker extends BackgroundTask {

	public final String tag;

	/**
	 * The default timeout is 30 minutes, which is 1,800,000 ms.
	 */
	public long timeout = TimeUnit.MINUTES.toMillis(30L);

	public TaskWorker(Context context) {
		super(context);
		tag = "dlst";
	}

	@Override
	public final String tag() {
		return tag;
	}

	@Override
	public final long timeout() {
		return timeout;
	}

	@Override
	public final void setListener(Callback listener) {
		// When offline, nothing is dispatched and finish is not called. running is cleared in both
		// branches.
		if (ConnectivityHelper.isConnected()) {
			List<FileRecord> pending = SyncQueue.pending();
			if (pending != null && !pending.isEmpty()) {
				TaskDispatcher.dispatch(pending, false);
			}
			finish();
			running = false;
		} else {
			running = false;
		}
	}

	@Override
	public final boolean refresh() {
		return ConnectivityHelper.isConnected();
	}
}
