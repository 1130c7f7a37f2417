/*
 * Runs a scan through a ScanEngine fetched lazily and turns its output into CleanItems for a
 * CleanCallback. start resets the run flags and the ScanController, then hands engineCallback to
 * the engine. Progress events go to the callback's onDone, and results go to scanner.startScan,
 * which is built with mergeFunction and onScanFinished. mergeFunction rebuilds the shared items
 * list, and onScanFinished posts it once per run and clears the running state.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.cache5.TypedScanResult;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.scan2.ScanEngine;
import app.scan3.ScanController;
import app.scan6.CacheHelper;
import app.cache.param.FileFoundListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.TreeMap;

public final class ScanController3 implements ScanCallback {
	public final ScanController scanner;
	public CleanCallback callback;
	public long startTime;
	public boolean stopRequested;
	public boolean resultsPosted;
	public boolean running;
	public ArrayList<CleanItem> items = new ArrayList<CleanItem>();
	/**
	 * Resolved through ScanHolderGetter on the first start or stop, not when this object is built.
	 */
	public final Lazy engine = LazyKt.lazy(ScanHolderGetter.INSTANCE);
	public final Function2<Integer, CleanState, Unit> mergeFunction;

	public final app.cache.param.ScanCallback engineCallback;

	public ScanController3() {
		/* Merges the scanned items into CleanItems grouped by path and type */
		mergeFunction = (progress, result) -> {
			// The shared list is emptied and refilled in place on each call, so it holds only the
			// groups from the latest result.
			items.clear();
			ArrayList<CleanItem> target = items;
			// The TreeMap keeps groups sorted by key string, so the output is ordered by path and
			// then by type suffix.
			TreeMap<String, CleanItem> merged = new TreeMap<String, CleanItem>();
			for (ScanItem item : result.getItems()) {
				String path = item.getKeyA();
				if (TextUtils.isEmpty(path)) continue;
				int type = item.getLevelA();
				// types 0, 1 and 2 share one group
				if (type == 0 || type == 1 || type == 2) {
					type = 0;
				}
				// For example, items at "/a" with levels 1 and 2 both map to "/a_0" and become one
				// CleanItem, while an item at level 3 stays under "/a_3".
				String key = path + "_" + type;
				CleanItem cleanItem = merged.get(key);
				if (cleanItem == null) {
					cleanItem = new CleanItem();
					// The limit keeps the level of the item that created the group, so in the
					// example above it is 1.
					cleanItem.setLimit(item.getLevelA());
					cleanItem.setName(path);
					cleanItem.setTitle(path);
					cleanItem.setChildren(new ArrayList<ScanItem>());
					merged.put(key, cleanItem);
				}
				cleanItem.setCount(cleanItem.getCount() + item.getSizeA());
				cleanItem.setTotalSize(cleanItem.getTotalSize() + item.getTotalSize());
				if (item.getChildren() != null) {
					cleanItem.getChildren().addAll(item.getChildren());
				}
			}
			target.addAll(new ArrayList<CleanItem>(merged.values()));
			return Unit.INSTANCE;
		};
		Function1<ScanType, Unit> onScanFinished = scanType -> {
			// Results are posted at most once per run; start clears this guard again.
			if (!resultsPosted) {
				resultsPosted = true;
				SystemClock.elapsedRealtime();
				long elapsed = startTime;
				CleanCallback cb = callback;
				// Callbacks that are not a FileFoundListener get no results, but the state below
				// is still reset.
				FileFoundListener fc = cb instanceof FileFoundListener ? (FileFoundListener) cb : null;
				if (fc != null) {
					fc.onFilesFound(scanType, items, stopRequested);
				}
				stopRequested = false;
				running = false;
			}
			return Unit.INSTANCE;
		};
		scanner = new app.scan3.ScanController(mergeFunction, onScanFinished);
		engineCallback = new app.cache.param.ScanCallback() {
			@Override
			public void onResult(ScanType appScanType, app.cache.param.ScanType engineScanType,
					TypedScanResult engineState, Bundle bundle) {
				// Passes the current callback and stop flag, so a result that arrives after stop
				// carries stopRequested as true.
				scanner.startScan(appScanType, engineScanType, engineState, callback, stopRequested, bundle);
			}

			@Override
			public void onScanning(ScanType appScanType, app.cache.param.ScanType engineScanType,
					int progress, String path, long size, Bundle bundle) {
				CleanCallback cb = callback;
				if (cb != null) {
					cb.onDone(appScanType, path, size, bundle);
				}
			}
		};
	}

	@Override
	public void start(ScanType appScanType, CleanCallback callback) {
		this.callback = callback;
		// The flags are reset before the engine starts, so engine callbacks from this run see the
		// new state.
		running = true;
		stopRequested = false;
		resultsPosted = false;
		scanner.reset();
		startTime = SystemClock.elapsedRealtime();
		( (ScanEngine)engine.getValue()).scan(appScanType, engineCallback);
	}

	@Override
	public void stop(ScanType appScanType) {
		// The flag is set before cancel, so a finish that follows the cancel reports the run as
		// stopped.
		stopRequested = true;
		( (ScanEngine)engine.getValue()).cancel(appScanType);
	}

	@Override
	public void deliverResults(ArrayList<ScanItem> items, ScanListener listener) {
		CacheHelper.checkCallbackArgs(this, listener);
	}

	@Override
	public boolean isRunning(ScanType scanType) {
		// The scanType argument is ignored, and one flag covers every type.
		return running;
	}
}
