/*
 * Runs the system-garbage scan, serving a stored result when one exists and otherwise starting the
 * shared RuleScanner on one rule key. A fresh result passes through a wrapping callback that
 * prepares it, replaces the top-level item with its children and marks the leaves through
 * markChildren. The wrapper then reports the result under ScanType.SYSTEM_GARBAGE and forwards
 * progress untouched. scan and cancel share the one static scanner, so a cancel stops whatever run
 * it is doing, whatever scanType is given.
 */
package app.scan;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.cache4.RuleScanner;
import app.cache5.FileItem;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.cache.param.ScanCallback;
import app.cache.param.ScanType;
import app.scan2.ScanEngine;
import app.storage.ScanResultPreparer;
import app.clean.junk.BundleArgsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GarbageScanner  implements ScanEngine {

    public static final GarbageScanner INSTANCE = new GarbageScanner();

    public static final RuleScanner scanner = new RuleScanner(false);

    // Recurses into non-empty sub-item lists and marks every leaf item with state 48.
    public final void markChildren(Iterator<FileItem> iterator) {
        while (iterator.hasNext()) {
            FileItem cacheItem = iterator.next();
            Collection<FileItem> collection = cacheItem.children;
            if (collection != null) {
                Intrinsics.checkNotNull(collection);
                // An empty child list counts like a null one: the item falls through and is marked
                // itself.
                if (!collection.isEmpty()) {
                    ArrayList<FileItem> list = cacheItem.children;
                    Intrinsics.checkNotNull(list);
                    Iterator<FileItem> iterator1 = list.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator1, "cacheItem.children!!.iterator()");
                    markChildren(iterator1);
                    // Skips the marking below, so a parent with children is never marked, only its
                    // descendants. For example, A with children [B, C], where C has an empty list,
                    // marks B and C but not A.
                    continue;
                }
            }
            cacheItem.level = 48;
        }
    }

    @Override
    public void cancel(app.clean.scan.ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        scanner.cancel();
    }

    @Override
    public void scan(final app.clean.scan.ScanType scanType, final ScanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ScanCallback callback2 = new ScanCallback() {
            @Override
            public void onResult(app.clean.scan.ScanType userScanType, ScanType internalScanType, TypedScanResult result, Bundle extras) {
                Intrinsics.checkNotNullParameter(userScanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                if (result != null) {
                    ScanResultPreparer.prepare(result);
                    ArrayList<FileItem> list = result.items;
                    if (!list.isEmpty()) {
                        // Replace the single top-level item with its children.
                        ArrayList<FileItem> arrayList = list.get(0).children;
                        // Only the first item's children are kept; clearing result.items drops any
                        // further top-level items. Items [G, H] with G.children [x, y] become [x,
                        // y]. If the first item has no child list, the items stay as they were and
                        // nothing is marked.
                        if (arrayList != null) {
                            result.items.clear();
                            result.items.addAll(arrayList);
                            GarbageScanner garbageScanner = GarbageScanner.INSTANCE;
                            Iterator<FileItem> iterator = arrayList.iterator();
                            Intrinsics.checkNotNullExpressionValue(iterator, "garbageSubItems.iterator()");
                            garbageScanner.markChildren(iterator);
                        }
                    }
                }
                // Reported as SYSTEM_GARBAGE whatever internalScanType the scanner passed in,
                // unlike onScanning, which forwards it.
                callback.onResult(userScanType, ScanType.SYSTEM_GARBAGE, result, extras);
            }

            @Override
            public void onScanning(app.clean.scan.ScanType userScanType, ScanType internalScanType, int index, String scanPath, long duration, Bundle bundle) {
                Intrinsics.checkNotNullParameter(userScanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                callback.onScanning(userScanType, internalScanType, index, scanPath, duration, bundle);
            }
        };
        ScanResultCache scanResultCache = ScanResultCache.INSTANCE;
        // Key 123 is the same id the scanner is started with below.
        TypedScanResult scanResult = scanResultCache.get(123);
        SystemClock.elapsedRealtime();
        if (scanResult != null) {
            // A stored result is delivered as it is, without the preparation and flattening a
            // fresh result gets, and with the from-cache bundle flag set to true.
            callback.onResult(scanType, ScanType.SYSTEM_GARBAGE, scanResult, BundleArgsKt.factory.createDataFromCacheBundle(true));
            return;
        }
        Context context = app.clean.ScanEngine.getContext();
        // Without a context the method returns without calling the callback, so the caller gets no
        // result at all.
        if (context == null) {
            return;
        }
        scanner.scan(context, new String[]{"internal.weak.app.system.garbage"}, scanType, callback2, 123);
    }
}
