/*
 * Finds duplicate files and reports them to a caller as one grouped CleanItem. start first checks
 * the shared DuplicateResultCache: it drops single-file groups, rebuilds the cached result, and
 * delivers it at once if it still holds items. Otherwise it starts a registry scan. That scan's
 * listener passes progress callbacks through and, in onFilesFound, repeats the cache check,
 * falling back to a stored scan record. It then reports one item or an empty list. The running
 * flag covers the time from scan launch to that final delivery, and stopRequested is set by stop
 * and sent with every delivery.
 */
package app.scan4;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import app.scan6.CacheHelper;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.duplicate.DuplicateResultCache;
import app.cache.param.FileFoundListener;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.SdkStatus;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.CleanError;
import app.clean.scan.ScanType;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import app.clean.ScanEngine;

public final class DuplicateScanner implements ScanCallback {
	/**
	 * Set when a fresh scan starts and cleared only after its onFilesFound delivery; a cache hit
	 * never sets it.
	 */
	public boolean running;
	/**
	 * Reset at each start and set by stop, so a stop from an earlier run does not mark this run's
	 * delivery as stopped.
	 */
	public boolean stopRequested;

	@Override
	public void start(ScanType scanType, final CleanCallback callback) {
		Intrinsics.checkNotNullParameter(scanType, "scanType");
		this.stopRequested = false;
		final CleanItem item = new CleanItem();
		item.setLimit(1019);
		item.setTitle("str_res_alis_duplicate_file");
		item.setDesc("str_res_alis_duplicate_file");

		final ObjectRef<CleanState> holder = new ObjectRef<>();
		DuplicateResultCache cache = DuplicateResultCache.INSTANCE;

		// Pruning comes before the validity check, so the rebuilt result below keeps only groups
		// with more than one file.
		cache.removeSingleElementGroups(cache.getCachedResultIfValid());
		if (cache.getCachedResultIfValid() != null) {
			CleanState cachedState = cache.getCachedResultIfValid();
			Intrinsics.checkNotNull(cachedState);
			// The rebuilt state is written back so the read just below sees the pruned result
			// rather than the stale one.
			cache.setCachedResult(cache.buildResult(cachedState));
		}

		CleanState state = cache.getCachedResultIfValid();
		holder.element = state;
		// A cached non-empty result is delivered directly; otherwise a fresh scan is started.
		if (state != null && !state.getItems().isEmpty()) {
			// Children, total size and count come from the same cached state; the count is used as
			// the selected size.
			item.setChildren(holder.element.getItems());
			item.setTotalSize(holder.element.getTotalSize());
			item.setSelectedSize(holder.element.getCount());
			FileFoundListener listener;
			// Only callbacks that also implement FileFoundListener receive the result; any other
			// callback gets nothing on the cache path.
			if (callback instanceof FileFoundListener) {
				listener = (FileFoundListener) callback;
			} else {
				listener = null;
			}

			if (listener != null) {
				listener.onFilesFound(scanType, CollectionsKt.arrayListOf(new CleanItem[]{item}), this.stopRequested);
			}
		} else {
			long start = SystemClock.elapsedRealtime();
			this.running = true;
			ScanRegistry.INSTANCE.startScan(ScanType.DUPLICATE_FILE, new FileFoundListener() {
				@Override
				public void onItemFound(ScanType scanType, int sizeMb, CleanItem item) {
					Intrinsics.checkNotNullParameter(scanType, "scanType");
					if (callback != null) {
						callback.onItemFound(scanType, sizeMb, item);
					}
				}

				@Override
				public void onError(CleanError status) {
					// Failure reporting is handed to CacheHelper with this listener.
					CacheHelper.notifyFailure(this, status);
				}

				@Override
				public void onFilesFound(ScanType st, ArrayList<CleanItem> scanItems, boolean isStopped) {
					Intrinsics.checkNotNullParameter(st, "st");
					DuplicateResultCache cache = DuplicateResultCache.INSTANCE;

					// The same prune and rebuild sequence as in start runs again, because the
					// finished scan may have changed the cache.
					cache.removeSingleElementGroups(cache.getCachedResultIfValid());
					if (cache.getCachedResultIfValid() != null) {
						CleanState cachedState = cache.getCachedResultIfValid();
						Intrinsics.checkNotNull(cachedState);
						cache.setCachedResult(cache.buildResult(cachedState));
					}

					holder.element = cache.getCachedResultIfValid();
					FileFoundListener listener = null;
					if (holder.element == null) {
						// Fallback when the cache has no valid result; both the stored record and
						// an engine context are needed to build one.
						TypedScanResult record = ScanResultCache.INSTANCE.get(127);
						Context context = ScanEngine.INSTANCE.getContext();
						if (context != null && record != null) {
							// Intrinsics.checkNotNull throws NullPointerException if loadOrBuild
							// returns null, so the setters below always see a state.
							holder.element = DuplicateResultCache.INSTANCE.loadOrBuild(context, record);
							Intrinsics.checkNotNull(holder.element);
							item.setChildren(holder.element.getItems());
							Intrinsics.checkNotNull(holder.element);
							item.setTotalSize(holder.element.getTotalSize());
							Intrinsics.checkNotNull(holder.element);
							item.setSelectedSize(holder.element.getCount());
							if (callback instanceof FileFoundListener) {
								listener = (FileFoundListener) callback;
							}
							if (listener != null) {
								listener.onFilesFound(scanType, CollectionsKt.arrayListOf(new CleanItem[]{item}),
										DuplicateScanner.this.stopRequested);
							}
						} else {
							if (callback instanceof FileFoundListener) {
								listener = (FileFoundListener) callback;
							}
							if (listener != null) {
								// An empty list tells the caller that no result could be built
								// from either the cache or the stored record.
								listener.onFilesFound(scanType, new ArrayList<>(), DuplicateScanner.this.stopRequested);
							}
						}
					} else {
						Intrinsics.checkNotNull(holder.element);
						item.setChildren(holder.element.getItems());
						Intrinsics.checkNotNull(holder.element);
						item.setTotalSize(holder.element.getTotalSize());
						Intrinsics.checkNotNull(holder.element);
						item.setSelectedSize(holder.element.getCount());
						if (callback instanceof FileFoundListener) {
							listener = (FileFoundListener) callback;
						}
						if (listener != null) {
							listener.onFilesFound(scanType, CollectionsKt.arrayListOf(new CleanItem[]{item}),
									DuplicateScanner.this.stopRequested);
						}
					}

					// Cleared only after one of the three deliveries above has run.
					DuplicateScanner.this.running = false;
				}

				@Override
				public void onFinish(ScanType st, int progress) {
					Intrinsics.checkNotNullParameter(st, "st");
					if (callback != null) {
						// Forwards the scanType given to start, not st, so the caller sees the
						// type it asked for.
						callback.onFinish(scanType, progress);
					}
				}

				@Override
				public void onDone(ScanType st, String scanPath, long itemSize, Bundle args) {
					Intrinsics.checkNotNullParameter(st, "st");
					Intrinsics.checkNotNullParameter(scanPath, "scanPath");
					if (callback != null) {
						callback.onDone(scanType, scanPath, itemSize, args);
					}
				}

				@Override
				public void onStatus(ScanType st, SdkStatus provider, boolean isStopped) {
					// Status handling is passed to CacheHelper together with the reported type and
					// provider.
					CacheHelper.checkCleanArgs(this, st, provider);
				}
			});
		}
	}

	@Override
	public void stop(ScanType scanType) {
		Intrinsics.checkNotNullParameter(scanType, "scanType");
		this.stopRequested = true;
		// The argument is only null-checked; the duplicate-file scan is always the one stopped.
		ScanRegistry.INSTANCE.stopScan(ScanType.DUPLICATE_FILE);
	}

	@Override
	public void deliverResults(ArrayList<ScanItem> items, ScanListener listener) {
		// The items are not used; only the listener is passed on to CacheHelper.
		CacheHelper.checkCallbackArgs(this, listener);
	}

	@Override
	public boolean isRunning(ScanType scanType) {
		Intrinsics.checkNotNullParameter(scanType, "scanType");
		// Returns the shared flag whatever scanType is asked about.
		return this.running;
	}
}
