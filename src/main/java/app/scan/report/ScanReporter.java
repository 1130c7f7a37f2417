/*
 * Turns scan and delete callbacks into sampled analytics events. Each callback reads a percentage
 * from StatsFacade (default 100), clamps it to 0–100, and asks BucketChecker with the ScanEngine
 * Context whether this device is sampled; if so it logs an ActionItem named "CLN_EG" with a
 * Bundle. Scan events use one event id and delete events another, and the end events compute
 * duration from the start value passed in.
 */
package app.scan.report;

import android.os.Bundle;

import del.engine.DeleteType;
import app.scan6.ScanItemUtil;
import app.core.loader.util.BucketChecker;
import app.net.broadcast.StatsFacade;
import app.track.log.event.core.model.ActionItem;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;

public final class ScanReporter implements ScanListener {

    /**
     * Pins an out-of-range percentage to the nearest bound, e.g. 150 becomes 100, -5 becomes 0 and
     * 42 stays 42.
     */
    public final int clampPercent(int v) {
        if (v > 100) {
            return 100;
        } else if (v < 0) {
            return 0;
        }

        return v;
    }

    @Override
    public void onScanStart(ScanType scanType) {
        final String name = ScanItemUtil.getScanName(scanType);
        final String type = ScanItemUtil.getScanCategory(scanType);

        // 阈值限制在 0~100，检查未通过时不上报
        int value = StatsFacade.instance.getInt("PG5v5BG", 100);
        value = clampPercent(value);
        if (!BucketChecker.checkBucket(ScanEngine.INSTANCE.getContext(), value)) {
            return;
        }

        ActionItem action = ActionItem.create("CLN_EG");
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        bundle.putString("type_s", type);
        bundle.putString("action_s", "start");
        // 84060021 is the event id for both scan start and scan end.
        action.logWithBundle(84060021, bundle);
    }

    @Override
    public void onScanEnd(ScanType scanType, boolean isManual,
                          long start, long fileSize, long cacheSize) {
        final String name = ScanItemUtil.getScanName(scanType);
        final String type = ScanItemUtil.getScanCategory(scanType);
        final String trigger = isManual ? "manual" : "auto";

        // 阈值限制在 0~100，检查未通过时不上报
        int value = StatsFacade.instance.getInt("PG5v5BG", 100);
        value = clampPercent(value);
        if (!BucketChecker.checkBucket(ScanEngine.INSTANCE.getContext(), value)) {
            return;
        }

        ActionItem action = ActionItem.create("CLN_EG");
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        bundle.putString("type_s", type);
        bundle.putString("action_s", "end");
        bundle.putString("trigger_s", trigger);
        // start must be wall-clock milliseconds from System.currentTimeMillis; e.g. start 1000 and
        // now 4500 report 3500.
        bundle.putLong("duration_l", System.currentTimeMillis() - start);
        // The long sizes widen to double, which stays exact up to 2^53.
        bundle.putDouble("garbage_size_d", fileSize);
        bundle.putDouble("storage_size_d", cacheSize);
        action.logWithBundle(84060021, bundle);
    }

    @Override
    public void onDeleteStart(ScanType scanType) {
        // Both return values are discarded, so delete bundles carry no name_s or type_s fields,
        // unlike scan bundles.
        ScanItemUtil.getCleanKey(scanType);
        ScanItemUtil.getScanCategory(scanType);

        // 阈值限制在 0~100，检查未通过时不上报
        int value = StatsFacade.instance.getInt("PG5v5BG", 100);
        value = clampPercent(value);
        if (!BucketChecker.checkBucket(ScanEngine.INSTANCE.getContext(), value)) {
            return;
        }

        ActionItem action = ActionItem.create("CLN_EG");
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "start");
        // 84059253 is the event id for both delete start and delete end.
        action.logWithBundle(84059253, bundle);
    }

    @Override
    public void onDeleteEnd(ScanType scanType, boolean isManual,
                            DeleteType deleteType, long start, long fileSize, long cacheSize) {
        ScanItemUtil.getCleanKey(scanType);
        ScanItemUtil.getScanCategory(scanType);
        final String trigger = isManual ? "manual" : "auto";

        // 阈值限制在 0~100，检查未通过时不上报
        int value = StatsFacade.instance.getInt("PG5v5BG", 100);
        value = clampPercent(value);
        if (!BucketChecker.checkBucket(ScanEngine.INSTANCE.getContext(), value)) {
            return;
        }

        ActionItem action = ActionItem.create("CLN_EG");
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "end");
        final String container;
        // Only CACHE and FILE have a container name; any other DeleteType throws after the
        // sampling check has passed, so nothing is logged, and a null deleteType throws
        // NullPointerException at the switch.
        switch (deleteType) {
            case CACHE:
                container = "cache";
                break;
            case FILE:
                container = "file";
                break;
            default:
                throw new IllegalStateException();
        }
        bundle.putString("container_s", container);
        bundle.putString("trigger_s", trigger);
        bundle.putLong("duration_l", System.currentTimeMillis() - start);
        // The same fileSize argument is named garbage_size_d in scan events and clean_size_d here.
        bundle.putDouble("clean_size_d", fileSize);
        bundle.putDouble("storage_size_d", cacheSize);
        action.logWithBundle(84059253, bundle);
    }
}
