/*
 * Buffers incoming log records in memory, cuts them into batches of up to 100 and uploads the
 * batches on a worker pool, writing records to a cache file when there is no network. All message
 * handling runs on a dedicated HandlerThread created in the constructor, while uploads run on
 * ExecutorPool.executor, so the shared lists are synchronized. The running flag keeps a second
 * dispatch from starting while one is in flight. Subclasses supply the cache key, thread name, tag
 * and upload type.
 */
package analytics.upload;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.core.ExecutorPool;
import app.core.TrafficMonitor;
import analytics.net.CacheRequest;
import app.cache.StatusResponseHandler;
import app.info.ModuleRecord;
import app.core.loader.AppSdk;
import net.obrodex.NetworkUtils;
import app.core.util.storage.BundleUtils;
import app.core.util.storage.CacheFiles;
import app.channel.ChannelDelegate;
import app.channel.EventReporter;
import app.channel.StatsReporter;
import app.http.ConfigHolder;
import app.http.Result;
import app.sdk.core.common.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 上传的任务
 */
public abstract class BatchWorker extends Task {

    /**
     * Assigned by initHandler during construction; every schedule method posts to it, so it must
     * not be replaced afterwards.
     */
    public Handler handler;

    /**
     * 待上传的日志
     */
    public final List<ModuleRecord> pending = Collections.synchronizedList(new ArrayList<>());

    /**
     * Batches filled by splitBatches and cleared by the dispatch listener once sending stops.
     */
    public final List<List<ModuleRecord>> batches = Collections.synchronizedList(new ArrayList<>());

    /**
     * 上传过的日志
     */
    public final List<ModuleRecord> done = Collections.synchronizedList(new ArrayList<>());

    /**
     * 上传锁
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Bundle key under which onItemMessage reads the incoming record; stringKey below plays the
     * same part for postString and handleStringMessage.
     */
    public final String itemKey = StringDecoder.decode("");
    public final String stringKey = StringDecoder.decode("");

    /**
     * The thread name comes from the subclass, and the thread's looper backs the handler, so all
     * message cases run on this thread.
     */
    public BatchWorker() {
        // Initialize the handler
        final HandlerThread downloadThread = new HandlerThread(getThreadName());
        downloadThread.start();
        initHandler(downloadThread.getLooper());
    }

    /**
     * 延时触发上传
     *
     * @param delay 延时，单位毫秒
     */
    public void postString(String string, long delay) {
        // The new message is not yet queued, so removeMessages cancels only earlier type-11
        // messages and a later call replaces a pending one.
        final Message message = handler.obtainMessage();
        message.what = 11;
        handler.removeMessages(11);
        final Bundle bundle = new Bundle();
        bundle.putString(stringKey, string);
        message.setData(bundle);
        handler.sendMessageDelayed(message, delay);
    }

    /**
     * 200 毫秒后将 done 列表写入文件
     */
    public final void scheduleDrain() {
        // Debounced: each call cancels the queued drain, so several calls within 200 ms lead to a
        // single write of done.
        final Message msg = handler.obtainMessage();
        msg.what = 10;
        handler.removeMessages(10);
        handler.sendMessageDelayed(msg, 200L);
    }

    /**
     * 1 秒后将待上传日志写入文件
     */
    public final void scheduleClearPending() {
        final Message msg = handler.obtainMessage();
        msg.what = 2;
        handler.removeMessages(2);
        handler.sendMessageDelayed(msg, 1000L);
    }

    /**
     * 发送队列里的日志
     */
    public void dispatchBatches(final List<List<ModuleRecord>> batches,
                                final ChannelDelegate request, final int type) {
        // While a dispatch is in flight, a second request is reported as event 33 and dropped.
        if (running.get()) {
            EventReporter.sendCodeEvent(33);
            return;
        }
        running.set(true);

        ExecutorPool.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Sending starts from the last batch and works toward index 0.
                sendBatch(batches, batches.size() - 1,
                        request, type, new ProgressListener() {
                            @Override
                            public void onProgress(int result, int index) {
                                // A result of 0 means every batch was sent, so done is left
                                // untouched.
                                if (result == 0) {
                                    batches.clear();
                                    running.set(false);
                                } else {
                                    // On a nonzero result, batches 0 through the stopping index
                                    // are copied into done and a drain is scheduled.
                                    for (int i = 0; i <= index; i++) {
                                        done.addAll(batches.get(i));
                                    }

                                    batches.clear();
                                    running.set(false);
                                    scheduleDrain();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Message types 1, 2, 3, 10 and 11 map to record intake, persisting pending, splitting,
     * persisting done and the string trigger; any other type is ignored.
     */
    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        onItemMessage(msg);
                        break;
                    case 2:
                        clearPending();
                        break;
                    case 3:
                        splitBatches();
                        break;
                    case 10:
                        clearDone();
                        break;
                    case 11:
                        handleStringMessage(msg);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * result is the upload code (0 on success) and index is the batch where sending stopped.
     */
    public interface ProgressListener {
        void onProgress(int result, int index);
    }

    /**
     * 执行上传，从最后一片开始向前逐片发送
     */
    public final void sendBatch(final List<List<ModuleRecord>> batches, final int index,
                                final ChannelDelegate request, final int type, final ProgressListener listener) {

        // The upload is synchronous on the executor thread; on success the method recurses to
        // index - 1, so the listener fires once, from the call where sending stopped. With three
        // batches, indices 2, 1 and 0 are sent in turn; if index 1 fails, the listener gets that
        // code and 1.
        final List<ModuleRecord> batch = batches.get(index);
        if (batch != null && batch.size() > 0) {
            boolean ok;
            int code;

            final Context context = AppSdk.getContext();
            final CacheRequest cc = new CacheRequest(batch, getTag(), "", 1, request);
            final ConfigHolder<?> cm = new ConfigHolder<>(context,
                    cc, new StatusResponseHandler(), false, null,
                    StringDecoder.decode(""));
            final Result result = cm.execute();
            code = result.code;
            ok = (result.code == 0);

            // 通知上传结果
            BundleUtils.reportResult(result.code, cc.getKey());

            if (!ok) {
                final Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode(""), result.code);
                // 通知上传失败
                EventReporter.sendIntEvent(4, bundle);
            } else {
                // Only a success at index 0 falls through to report 0 to the listener.
                if (index > 0) {
                    sendBatch(batches, index - 1, request, type, listener);
                    return;
                }
            }
            listener.onProgress(code, index);
        }
    }

    /**
     * 收到日志
     */
    public final void onItemMessage(Message msg) {
        final Bundle datas = msg.getData();
        // Even when no record is present, the upload scheduling below still runs.
        ModuleRecord info = (ModuleRecord) datas.getSerializable(itemKey);
        if (info != null) {
            //日志存取上限
            if (pending.size() > 800) {
                pending.remove(0);
            }

            pending.add(info);
        }

        final boolean skip = StatsReporter.isEnabled(StringDecoder.decode(""));
        // Uploading is attempted only when a request source exists and no dispatch is running;
        // without network, pending is instead persisted one second later.
        if (!skip) {
            if (TrafficMonitor.getRequest() != null
                    && !running.get()) {
                if (NetworkUtils.isNetworkAvailable(AppSdk.getContext())) {
                    scheduleSplit(StringDecoder.decode(""));
                } else {
                    scheduleClearPending();
                }
            }
        }
    }

    /**
     * Cancels any queued split, so a burst of records within 500 ms leads to one split.
     */
    public final void scheduleSplit(String key) {
        handler.removeMessages(3);
        Message message = handler.obtainMessage();
        message.what = 3;
        handler.sendMessageDelayed(message, 500L);
    }

    public final void handleStringMessage(Message msg) {
        if (running.get()) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(AppSdk.getContext())) {
            Bundle bundle = msg.getData();
            final String string = bundle.getString(stringKey);

            if (string != null) {
                scheduleSplit(string);
            }
        } else {
            scheduleClearPending();
        }
    }

    /**
     * 将待上传日志存入文件
     */
    public final void clearPending() {
        // Pending is cleared only when the write succeeds, so a failed write keeps the records in
        // memory.
        if (CacheFiles.persistEntries(pending, getKey())) {
            pending.clear();
        }
    }

    /**
     * 标记日志已上传
     */
    public final void clearDone() {
        if (CacheFiles.persistEntries(done, getKey())) {
            done.clear();
        }
    }

    /**
     * 将日志切片上传，每片 100 条
     */
    public final void splitBatches() {
        // Pending records come first and cached ones after, so the last batch, sent first, holds
        // the end of the cached entries.
        final List<ModuleRecord> toBeSendList = new ArrayList<>();
        toBeSendList.addAll(pending);
        toBeSendList.addAll(CacheFiles.loadEntries(getKey()));

        final int perSize = 100;
        final int listSize = toBeSendList.size();
        // Rounds up: 250 records give 3 batches of 100, 100 and 50; 0 records give none and skip
        // dispatch.
        int max = Double.valueOf(Math.ceil(listSize * 1.0 / perSize)).intValue();
        for (int i = 0; i < max; i++) {
            List<ModuleRecord> subList;
            if (i + 1 == max) {
                subList = new ArrayList<ModuleRecord>();
                for (int j = i * perSize; j < listSize; j++) {
                    subList.add(toBeSendList.get(j));
                }
            } else {
                subList = new ArrayList<ModuleRecord>();
                for (int j = i * perSize; j < (i + 1) * perSize; j++) {
                    subList.add(toBeSendList.get(j));
                }
            }
            batches.add(subList);
        }
        toBeSendList.clear();
        // Pending is cleared here, before the upload result is known.
        pending.clear();

        if (batches != null && batches.size() > 0) {
            dispatchBatches(batches, TrafficMonitor.getRequest().execute(), getType());
        }
    }

    /**
     * Passed as the tag of every CacheRequest that sendBatch builds.
     */
    public abstract String getTag();

}
