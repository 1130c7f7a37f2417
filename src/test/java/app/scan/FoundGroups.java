package app.scan;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.cache.param.FileFoundListener;
import app.clean.junk.CleanItem;
import app.clean.scan.CleanError;
import app.clean.scan.ScanType;
import app.clean.scan.SdkStatus;

/** The provider tests' callback: keeps the result groups a scan provider hands on and lets the test wait for them. */
public final class FoundGroups implements FileFoundListener {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile ArrayList<CleanItem> groups;

    @Override
    public void onFilesFound(ScanType scanType, ArrayList<CleanItem> items, boolean stopped) {
        groups = items;
        done.countDown();
    }

    @Override
    public void onItemFound(ScanType type, int code, CleanItem item) {
    }

    @Override
    public void onError(CleanError error) {
    }

    @Override
    public void onFinish(ScanType type, int count) {
    }

    @Override
    public void onDone(ScanType type, String path, long size, Bundle info) {
    }

    @Override
    public void onStatus(ScanType type, SdkStatus status, boolean reInit) {
    }

    public ArrayList<CleanItem> await(int seconds) throws InterruptedException {
        done.await(seconds, TimeUnit.SECONDS);
        return groups;
    }

    /** The group with this type code (CleanItem.limit), or null. */
    public CleanItem group(int code) {
        if (groups != null) {
            for (CleanItem group : groups) {
                if (group.getLimit() == code) {
                    return group;
                }
            }
        }
        return null;
    }
}
