/*
 * Runs a document scan through an engine taken from BundleSender and turns its result into one
 * CleanItem group for the caller. start resets cancelled, sets scanning and startTime, then hands
 * an adapter callback to the engine. The adapter's onResult caches fresh results, drops names
 * ending in ".zip", sums the remaining items into a CleanState, reports the group and clears
 * scanning. stop only raises cancelled and asks the log registry to cancel, so a result that still
 * arrives is delivered with cancelled set to true.
 */
package app.scan4;

import android.os.Bundle;

import app.cache5.FileItem;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.clean.junk.BundleArgsKt;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.cache.param.FileFoundListener;
import app.param.BundleSender;
import app.scan6.CacheHelper;
import app.scan2.ScanEngine;

/**
 * Scans for documents and reports them to the caller's callback as a single group.
 */
public final class MediaScanController implements ScanCallback {
	/**
	 * Set in start just before the engine call and read into a local in onResult.
	 */
	public long startTime;
	public boolean scanning = false;
	public boolean cancelled = false;

	@Override
	public void start(ScanType scanType, final CleanCallback callback) {
		// Adapts the engine callback to the caller's CleanCallback.
		app.cache.param.ScanCallback cb = new app.cache.param.ScanCallback() {
			@Override
			public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult result, Bundle methodResultReceiver) {
				// Cache the engine result
				if (result != null && !BundleArgsKt.factory.readIsDataFromCache(methodResultReceiver)) ScanResultCache.INSTANCE.put(result.type, result);

				// Collect the found files, skipping .zip files
				java.util.ArrayList<FileItem> filtered = null;
				// A null result leaves filtered null, so the caller still gets a group, with no
				// children and zero sizes.
				Iterable<FileItem> src = result == null ? null : result.items;
				if (src != null) {
					filtered = new java.util.ArrayList<>();
					for (FileItem it : src) {
						// The check is case-sensitive, so a name ending in ".ZIP" is kept.
						if (!it.displayName.endsWith(".zip")) filtered.add(it);
					}
				}

				// Build the scan state from the remaining files
				app.clean.ScanEngine.companion.ensureLoaded();
				CleanState st = new CleanState();
				st.setLimit(1015);
				if (filtered != null) {
					for (FileItem fi : filtered) {
						ScanItem item = ScanItem.COMPANION.buildItem(fi, null);
						// Files that buildItem cannot turn into an item are skipped and add
						// nothing to count or size.
						if (item == null) continue;
						st.setCount(st.getCount() + item.getCountA());
						st.setTotalSize(st.getTotalSize() + item.getTotalSize());
						st.getItems().add(item);
					}
				}

				// Build the document group delivered to the caller
				CleanItem out = new CleanItem();
				out.setTitle("str_res_alis_document");
				out.setDesc("str_res_alis_document");
				out.setBaseSize(st.getTotalSize());
				out.setLimit(st.getLimit());
				out.setChildren(st.getItems());
				// Selected size takes the summed item count, not a byte total: two items counting
				// 3 and 4 give 7.
				out.setSelectedSize(st.getCount());
				out.setTotalSize(st.getTotalSize());

				// record end timestamp
				long end = android.os.SystemClock.elapsedRealtime();
				long start = startTime;

				if (callback != null) callback.onItemFound(scanType, out.getLimit(), out);

				java.util.ArrayList<CleanItem> groups = kotlin.collections.CollectionsKt.arrayListOf(out);
				FileFoundListener listener = null;
				if (callback instanceof FileFoundListener) listener = (FileFoundListener) callback;
				// The listener gets a one-element list, and the flag tells whether stop was called
				// since this run began.
				if (listener != null) listener.onFilesFound(scanType, groups, cancelled);

				scanning = false;
			}

			@Override
			public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int engineType, String path, long size, Bundle methodResultReceiver) {
				if (callback != null) callback.onDone(scanType, path, size, methodResultReceiver);
			}
		};

		// Reset before the engine call so this run's result does not carry a cancel left over from
		// an earlier run.
		cancelled = false;
		scanning = true;
		startTime = android.os.SystemClock.elapsedRealtime();
		((ScanEngine) BundleSender.documentEngine.getValue()).scan(scanType, cb);
	}

	@Override
	public void stop(ScanType type) {
		cancelled = true;
		BundleSender.getLogRegistry().cancel(type);
	}

	@Override
	public void deliverResults(java.util.ArrayList<ScanItem> results, ScanListener listener) {
		CacheHelper.checkCallbackArgs(this, listener);
	}

	@Override
	public boolean isRunning(ScanType type) { return scanning; }
}
