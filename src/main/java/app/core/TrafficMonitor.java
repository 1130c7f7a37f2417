package app.core;

import android.os.Bundle;
import android.os.Message;
import android.util.SparseIntArray;

import analytics.upload.BatchWorker;
import analytics.upload.ChunkSync;
import app.channel.ChannelDelegate;
import app.info.ModuleRecord;
import app.sdk.core.common.StringDecoder;

/**
 * The event SDK's hub: recorded events go into the upload task's queue (ChunkSync), which keeps them
 * and sends them in batches to the address that the request source gives. Without a request source
 * events are only kept. The session tracker tells it when the app comes to the front, goes away and
 * how many of its screens are started in each process.
 */
public final class TrafficMonitor {

    /** Gives the upload channel (server address) when a batch is sent. */
    public interface RequestSource {
        ChannelDelegate execute();
    }

    private static volatile TrafficMonitor instance;
    private static volatile RequestSource request;

    private final SparseIntArray pidCounts = new SparseIntArray();
    private volatile BatchWorker worker;

    private TrafficMonitor() {
    }

    public static TrafficMonitor getInstance() {
        if (instance == null) {
            synchronized (TrafficMonitor.class) {
                if (instance == null) {
                    instance = new TrafficMonitor();
                }
            }
        }
        return instance;
    }

    public static RequestSource getRequest() {
        return request;
    }

    public static void setRequest(RequestSource source) {
        request = source;
    }

    public BatchWorker getWorker() {
        if (worker == null) {
            synchronized (this) {
                if (worker == null) {
                    worker = ChunkSync.create();
                }
            }
        }
        return worker;
    }

    /** Queues one recorded event: message 1 of the upload task, the record under its item key. */
    public void add(ModuleRecord record) {
        BatchWorker task = getWorker();
        Message message = task.handler.obtainMessage(1);
        Bundle data = new Bundle();
        data.putSerializable(task.itemKey, record);
        message.setData(data);
        task.handler.sendMessage(message);
    }

    /** The app came to the front: send what is kept. */
    public void start() {
        getWorker().postString(StringDecoder.decode(""), 0L);
    }

    /** Records the app's state change (flags of the session tracker) as an event. */
    public void reportCount(int flags) {
        add(new ModuleRecord(StringDecoder.decode(""), flags, 0, StringDecoder.decode(""),
                StringDecoder.decode(""), null, System.currentTimeMillis(), false, true, 0));
    }

    /** Records an event given as a bundle. */
    public void dispatch(Bundle bundle) {
        add(new ModuleRecord(StringDecoder.decode(""), 0, 0, StringDecoder.decode(""),
                StringDecoder.decode(""), bundle, System.currentTimeMillis(), false, true, 0));
    }

    /** The app went away: write the queue to its file. */
    public void flush() {
        getWorker().scheduleClearPending();
    }

    /** Keeps the number of started screens of a process; gives the number over all processes. */
    public int updatePidCount(int pid, int count) {
        synchronized (pidCounts) {
            if (count <= 0) {
                pidCounts.delete(pid);
            } else {
                pidCounts.put(pid, count);
            }
            int total = 0;
            for (int i = 0; i < pidCounts.size(); i++) {
                total += pidCounts.valueAt(i);
            }
            return total;
        }
    }

    /** Sends what is kept, for the reason given. */
    public void track(String extra) {
        getWorker().postString(extra, 0L);
    }
}
