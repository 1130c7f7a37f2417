package app.cache4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.cache.model.CleanItem;
import app.cache.model.ScanAccumulator;
import app.cache.param.ScanCallback;
import app.cache.scan.CacheScanEngine;
import app.cache5.ExternalStorageItem;
import app.cache5.FileItem;
import app.cache5.StorageVolumes;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;
import app.clean.junk.ScanItem;
import app.cleanup.CleanListener;
import app.storage.batch.TaskBatch;
import del.engine.DeleteEngineImpl;
import del.engine.DeleteType;

/**
 * App cache junk: a messenger's cache folder in the external storage is found by the rule scan of
 * its package (the cache item every package has), reported with its size, turned into the result
 * list's group and removed from disk by the delete engine.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheScannerTest {

    /** The primary volume and the rule engine are kept process-wide; each test has its own storage. */
    @Before
    @After
    public void forgetTheCachedVolumeAndRuleEngine() {
        StorageVolumes.cachedPrimaryVolume = null;
        CacheScanEngine.instance = null;
    }

    @Test
    public void findsAndCleansAMessengersCacheFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.whatsapp/cache");
        cache.mkdirs();
        File junk = new File(cache, "thumb_0001.tmp");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3000]);
        }
        final List<String> reported = Collections.synchronizedList(new ArrayList<>());
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onResult(ScanType scanner, app.cache.param.ScanType scanType, TypedScanResult result, Bundle bundle) {
            }

            @Override
            public void onScanning(ScanType scanner, app.cache.param.ScanType scanType, int progress, String path, long size, Bundle bundle) {
                reported.add(path);
            }
        };

        ExternalStorageItem sd = StorageVolumes.INSTANCE.getCachedPrimaryVolume(app);
        ScanAccumulator result = new CacheScanner(false).scan(sd, app, CacheScanEngine.getInstance(app),
                Collections.singletonList("com.whatsapp"), callback, ScanType.WHATSAPP);

        assertNotNull(result);
        FileItem whatsapp = result.files.get(0);
        assertEquals("com.whatsapp", whatsapp.description);
        assertEquals(3000L, whatsapp.size);
        FileItem found = whatsapp.children.get(0);
        assertTrue(found.paths.contains(junk.getAbsolutePath()));
        assertTrue(reported.contains(junk.getAbsolutePath()));

        // The found group as the result list shows it, deleted through the delete engine.
        ScanItem group = ScanItem.COMPANION.buildItem(whatsapp, null);
        assertNotNull(group);
        assertEquals(3000L, group.getTotalSize());
        final long[] freed = {-1L};
        new DeleteEngineImpl().exec(new TaskBatch(new ArrayList<>(Collections.singletonList(group)), new CleanListener() {
            @Override public void onStart() { }
            @Override public void onFinish() { }
            @Override public void onItemDeleted(DeleteType deleteType, long size, boolean stopped) { freed[0] = size; }
            @Override public void onPathDeleted(String path, long size) { }
            @Override public void onProgress(long size, boolean stopped) { }
            @Override public void onFiles(List<String> files, long size) { }
        }));
        assertFalse(junk.exists());
        assertEquals(3000L, freed[0]);
    }

    /**
     * The rule lookup of a package may take longer than a worker's 300 ms poll: the cache items it
     * queues after that pause are still scanned, in normal mode (RequestDispatcher) and in system
     * mode (LoadManager).
     */
    @Test
    public void scansTheItemsOfASlowRuleLookup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.whatsapp/cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "thumb_0002.tmp"))) {
            out.write(new byte[3000]);
        }
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onResult(ScanType scanner, app.cache.param.ScanType scanType, TypedScanResult result, Bundle bundle) {
            }

            @Override
            public void onScanning(ScanType scanner, app.cache.param.ScanType scanType, int progress, String path, long size, Bundle bundle) {
            }
        };
        List<String> packages = Collections.singletonList("com.whatsapp");

        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.running = true;
        runAfterAPause(dispatcher.new BatchTask(packages, new HashMap<String, List<CleanItem>>(), false),
                dispatcher.new DispatchWorker(callback, ScanType.WHATSAPP));
        assertNotNull(dispatcher.shallowBuckets.get("com.whatsapp"));
        assertEquals(3000L, dispatcher.shallowBuckets.get("com.whatsapp").totalSize);

        LoadManager manager = new LoadManager();
        manager.running = true;
        runAfterAPause(manager.new PrefetchTask(packages, new HashMap<String, List<CleanItem>>(), true),
                manager.new LoadWorker(callback, ScanType.WHATSAPP));
        assertNotNull(manager.primaryGroups.get("com.whatsapp"));
        assertEquals(3000L, manager.primaryGroups.get("com.whatsapp").total);
    }

    /** Starts the worker, and the producer only after 600 ms; waits until both have ended. */
    private static void runAfterAPause(final Runnable producer, Runnable worker) throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(2);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(600);
                } catch (InterruptedException e) {
                    return;
                }
                producer.run();
            }
        });
        pool.execute(worker);
        pool.shutdown();
        assertTrue(pool.awaitTermination(30, TimeUnit.SECONDS));
    }

    @Test
    public void anEmptyCleanRunStillTellsTheListenerItEnded() {
        ScanEngine.INSTANCE.init(RuntimeEnvironment.getApplication(), null);
        final long[] freed = {-1L};
        final boolean[] stoppedEarly = {true};
        new DeleteEngineImpl().exec(new TaskBatch(new ArrayList<ScanItem>(), new CleanListener() {
            @Override public void onStart() { }
            @Override public void onFinish() { }
            @Override public void onItemDeleted(DeleteType deleteType, long size, boolean stopped) { freed[0] = size; stoppedEarly[0] = stopped; }
            @Override public void onPathDeleted(String path, long size) { }
            @Override public void onProgress(long size, boolean stopped) { }
            @Override public void onFiles(List<String> files, long size) { }
        }));
        assertEquals(0L, freed[0]);
        assertFalse(stoppedEarly[0]);
    }
}
