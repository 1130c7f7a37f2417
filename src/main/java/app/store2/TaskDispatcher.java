/*
 * For each pending file record, decides whether its file is already in place or must be
 * downloaded. A record whose file hash equals mimeType is logged, and all such records leave
 * SyncQueue in one batch at the end. Any other record gets a DownloadTask, run on CacheManager's
 * executor and kept in its tasks map by record key; the task's callback dequeues the record when
 * the download ends.
 */
package app.store2;

import android.os.SystemClock;

import app.cache.task.ConnectivityHelper;
import app.util.IoUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class TaskDispatcher {

	public static final TaskDispatcher INSTANCE = new TaskDispatcher();

	/**
	 * Does nothing for a null or empty list. A record whose existing file passes
	 * Intrinsics.matches is logged and dropped. Any other record gets a download task.
	 */
	public static void dispatch(List<FileRecord> list, boolean force) {
		if (list != null && !list.isEmpty()) {
			List<FileRecord> remove = new ArrayList<>();
			for (FileRecord record : list) {
				boolean matches = false;
				File file = record.file();
				if (file.exists()) {
					// Only an existing file is hashed. A missing file leaves matches false and
					// sends the record to download.
					String encodeFile = IoUtils.hashFile(file);
					matches = Intrinsics.areEqual(record.mimeType, encodeFile);
				}
				if (matches) {
					remove.add(record);
					ConnectivityHelper.noteFile(record.key);
					// Event code 3 marks a file already present. The duration is elapsedRealtime
					// minus record.timestamp: 6000 - 1000 logs 5000.
					EventLogger.logFileEvent(record.key, record.mimeType, SystemClock.elapsedRealtime() - record.timestamp, 3);
				} else {
					TempFile info = new TempFile(record);
					if (force) {
						// Drop any task already queued for this record and delete its files
						CacheManager cacheManager = CacheManager.Holder.getInstance();
						synchronized (CacheManager.otherLock) {
							String tid = info.record.key;
							DownloadTask task = cacheManager.tasks.get(tid);
							if (task != null) {
								// The old task gets status 16 before its files are deleted and it
								// leaves the map, which frees the key for the new task below.
								if (task.status.get() != 16) {
									task.setStatus(16);
								}
								TempFile info1 = task.info;
								File target = info1.record.file();
								if (target.exists()) {
									target.delete();
								}
								target = info1.file;
								if (target.exists()) {
									target.delete();
								}
								cacheManager.tasks.remove(tid);
							}
						}
					}
					CacheManager cacheManager = CacheManager.Holder.getInstance();
					UpdateCallback callback = new UpdateCallback() {

						@Override
						public void onSuccess() {
							SyncQueue.remove(record);
							ConnectivityHelper.noteFile(record.key);
							// Code 2 marks a finished download; a failure only dequeues the
							// record.
							EventLogger.logFileEvent(record.key, record.mimeType, SystemClock.elapsedRealtime() - record.timestamp, 2);
						}

						@Override
						public void onFailure() {
							SyncQueue.remove(record);
						}
					};
					String tid = info.record.key;
					// Without force, a task already mapped to this key is kept and this callback
					// is dropped.
					if (cacheManager.tasks.get(tid) == null) {
						DownloadTask downloadTask = new DownloadTask(info, callback);
						cacheManager.executor.execute(downloadTask);
						cacheManager.tasks.put(tid, downloadTask);
					}
				}
			}
			SyncQueue.update(remove);
		}
	}
}
