/*
 * Bridges an engine scan run to a CleanCallback. start resets the shared state (results, the
 * active/stopped/notified flags, startTime) and asks the fast scan engine to scan, passing the
 * adapter in callback. That adapter stamps each engine result with the current cleaning level and
 * hands it to the inner scanner, which was built with two handlers. ResultHandler turns a
 * CleanState into a CleanItem, keeps it in results and reports it. FinishHandler hands the whole
 * results list over once per start.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import app.scan2.ScanEngine;
import app.cache5.TypedScanResult;
import app.param.BundleSender;
import app.cache.param.FileFoundListener;
import app.scan6.CacheHelper;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.resource.ResourceNames;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Controller for managing scan operations.
 */
public final class ScanController implements ScanCallback {
	public final app.scan3.ScanController scanner;
	/**
	 * Holds every CleanItem kept during the current run. start clears it, and the same list object
	 * goes to the completion listener.
	 */
	public final ArrayList<CleanItem> results = new ArrayList<>();
	public boolean active;
	public boolean stopped;
	/**
	 * Makes sure completion is reported at most once per start.
	 */
	public boolean notified;
	public long startTime;
	/**
	 * Set by start and may be null, so each use checks it first.
	 */
	public CleanCallback cleanCallback;

	/**
	 * Handler for individual scan results
	 */
	public final kotlin.jvm.functions.Function2<Integer, CleanState, Unit> resultHandler = new ResultHandler();

	/**
	 * Converts a displayed result into a clean item and reports it to the clean callback
	 */
	private final class ResultHandler extends Lambda<Unit>
			implements kotlin.jvm.functions.Function2<Integer, CleanState, Unit> {
		ResultHandler() {
			super(2);
		}

		@Override
		public Unit invoke(Integer scanTypeId, CleanState displayedResult) {
			Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");

			ScanType scanType = CacheHelper.scanTypeFromId(scanTypeId);

			// Process displayed result
			if (displayedResult.getId() != 1008 &&
				displayedResult.getId() != 1009 &&
				displayedResult.getId() != 1010 &&
				displayedResult.getId() != 1015 &&
				displayedResult.getId() != 1018 &&
				displayedResult.getId() != 1014 &&
				displayedResult.getId() != 1011) {

				// Convert CleanState to CleanItem
				CleanItem cleanItem = new CleanItem();
				// The result id is stored as the limit. It later gives the label key and the id
				// passed to onItemFound, and the value 1024 gets special handling below.
				cleanItem.setLimit(displayedResult.getId());
				cleanItem.setLevel(101);
				cleanItem.setChildren(displayedResult.getItems());
				cleanItem.setTotalSize(displayedResult.getSize());
				cleanItem.setCount(displayedResult.getCount());

				// Set label based on result code
				int code = cleanItem.getLimit();
				// The description repeats the title. checkNotNull throws if getStringKey gave no
				// key.
				String label = ResourceNames.INSTANCE.getStringKey(code);
				cleanItem.setTitle(label);
				String key = cleanItem.getTitle();
				Intrinsics.checkNotNull(key);
				cleanItem.setDesc(key);

				if (cleanItem.getChildren() != null) {
					ArrayList<ScanItem> children = cleanItem.getChildren();
					Intrinsics.checkNotNull(children);

					// An item is kept only if it has children and a nonzero total size, or if its
					// id is 1024. For example, an id of 1012 with size 0 skips this block and is
					// reported with a null item.
					if (!children.isEmpty() &&
						(cleanItem.getTotalSize() != 0L || cleanItem.getLimit() == 1024)) {
						ArrayList<ScanItem> childList = cleanItem.getChildren();
						Intrinsics.checkNotNull(childList);
						Iterator<ScanItem> iterator = childList.iterator();

						// Filter out empty child items
						while (iterator.hasNext()) {
							ScanItem child = iterator.next();
							// Zero-size children are dropped unless their idBase is 1024, and the
							// rest get a link back to this item. Because the outer check used the
							// item's total, a nonzero item can still end up with no children.
							if (child.getTotalSize() == 0L && child.getIdBase() != 1024) {
								iterator.remove();
							} else {
								child.setParent(cleanItem);
							}
						}

						// Add to results and notify converted item
						results.add(cleanItem);

						if (cleanCallback != null) {
							cleanCallback.onItemFound(scanType, cleanItem.getLimit(), cleanItem);
						}
						// The early return stops the null report below from also being sent.
						return Unit.INSTANCE;
					}
				}

				// Reached when there are no children, or when the size is zero and the id is not
				// 1024. The ids excluded above get no report at all.
				if (cleanCallback != null) {
					cleanCallback.onItemFound(scanType, cleanItem.getLimit(), null);
				}
			}

			return Unit.INSTANCE;
		}
	}

	/**
	 * Handler for scan completion - notifies with all accumulated results
	 */
	private final class FinishHandler extends Lambda<Unit>
			implements kotlin.jvm.functions.Function1<ScanType, Unit> {
		FinishHandler() {
			super(1);
		}

		@Override
		public Unit invoke(ScanType scanType) {
			Intrinsics.checkNotNullParameter(scanType, "scanType");

			if (!notified) {
				notified = true;

				// Elapsed time since start (not used further)
				long elapsedMs = SystemClock.elapsedRealtime() - startTime;

				// Notify with all results collected
				CleanCallback callback = cleanCallback;
				// Only a clean callback that also implements FileFoundListener hears about
				// completion.
				FileFoundListener completeListener = callback instanceof FileFoundListener ? (FileFoundListener) callback : null;

				if (completeListener != null) {
					// Passes the live results list and the stopped flag, so the listener can tell
					// whether stop was called.
					completeListener.onFilesFound(scanType, results, stopped);
				}

				// Clearing active makes isRunning report false after completion.
				active = false;
				stopped = false;
			}

			return Unit.INSTANCE;
		}
	}

	{
		FinishHandler finishHandler = new FinishHandler();
		// Initializers run in textual order, so this block must stay after the resultHandler
		// declaration or the scanner would get null.
		scanner = new app.scan3.ScanController(resultHandler, finishHandler);
	}

	// Forwards engine scan events to the pipeline and the clean callback
	public final app.cache.param.ScanCallback callback = new app.cache.param.ScanCallback() {
		@Override
		public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult engine, Bundle options) {
			Intrinsics.checkNotNullParameter(scanType, "scanType");
			Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

			if (engine != null) {
				// The engine result takes the current cleaning level before it is forwarded.
				engine.level = app.clean.ScanEngine.cleaning.getLevel();
			}
			scanner.startScan(scanType, internalScanType, engine, cleanCallback, stopped, options);
		}

		@Override
		public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int id, String scanPath, long freedBytes, Bundle options) {
			Intrinsics.checkNotNullParameter(scanType, "scanType");
			Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
			Intrinsics.checkNotNullParameter(scanPath, "scanPath");

			CleanCallback cb = cleanCallback;
			if (cb != null) {
				// Progress events are forwarded as onDone with the path and byte count.
				cb.onDone(scanType, scanPath, freedBytes, options);
			}
		}
	};

	@Override
	public void start(ScanType scanType, CleanCallback callback) {
		Intrinsics.checkNotNullParameter(scanType, "scanType");

		cleanCallback = callback;
		active = true;
		stopped = false;
		// Results and notified are reset before the engine starts, so a new finish can report
		// again.
		results.clear();
		notified = false;

		scanner.reset();

		// Track start time
		startTime = SystemClock.elapsedRealtime();

		// Start scan log
		ScanLog.registry.startScan(scanType);

		// Delegate to engine with adapter callback
		((ScanEngine) BundleSender.fastScanEngine.getValue()).scan(scanType, this.callback);
	}

	@Override
	public void stop(ScanType scanType) {
		Intrinsics.checkNotNullParameter(scanType, "scanType");
		// The flag is set before the cancel, so any finish that follows reports stopped as true.
		stopped = true;
		((ScanEngine) BundleSender.fastScanEngine.getValue()).cancel(scanType);
	}

	@Override
	public void deliverResults(ArrayList<ScanItem> results, ScanListener cleanTask) {
		// Only checks the arguments; the results are not stored here.
		CacheHelper.checkCallbackArgs(this, cleanTask);
	}

	@Override
	public boolean isRunning(ScanType scanType) {
		Intrinsics.checkNotNullParameter(scanType, "scanType");
		// The scanType is ignored, and one flag covers the whole controller.
		return active;
	}
}
