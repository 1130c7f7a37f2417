/*
 * Decides which cloud modules are due for a refresh and fetches them. sync gets the names for the
 * current mode and keeps those whose stored record is older than its ttl or is stamped in the
 * future. It adds names that have no record, then hands the list to a ConfigHolder built from a
 * StatsUploadRequest and a PageSyncLoader. On success the summary is refreshed and each pending
 * record gets the same lastSeen stamp before SyncQueue saves the list; on failure a result is
 * logged. Every exit path of sync and both callbacks clear running.
 */
package app.notify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.sdk.core.common.StringDecoder;

import app.store2.SyncQueue;
import app.store2.ModuleRecord;
import app.store2.PropertyConfig;
import app.store2.UpdatePrefs;
import app.store2.CloudThreads;
import app.store2.StatsUploadRequest;
import app.store2.EventLogger;
import app.store2.PageSyncLoader;

import app.cache.sync.SyncSource;
import app.cache.sync.task.ActionType;
import app.http.ConfigHolder;
import app.http.Result;
import app.http.ResultCallback;
import app.http.NetworkException;
import app.core.loader.AppSdk;

import kotlin.text.StringsKt;

/**
 * 同步功能入口。
 */
@SuppressLint("LongLogTag")
public final class SyncPreference extends app.cache.sync.task.ActionItem {

    public String summary = StringDecoder.decode("");

    public SyncPreference(Context context) {
        super(context);
    }

    @Override
    public final void onInit() {
        super.onInit();
        // Starts the shared SyncQueue that sync later reads records from and saves them back to.
        SyncQueue.instance.start();
    }

    @Override
    public final String getKey() {
        return summary;
    }

    @Override
    public final boolean isEnabled() {
        // sync repeats this same readiness check before doing any work.
        return ActionType.instance.isReady();
    }

    @Override
    public final long getInterval() {
        // The value is in milliseconds; the fallback passed here is 10 × 60 × 1000 = 600,000 ms.
        return UpdatePrefs.instance.getLong(getContext(),
                StringDecoder.decode(""),
                10 * 60 * 1000L // 默认10分钟
        );
    }

    @Override
    public final String getValue() {
        // Falls back in order: the item's summary, a configured string, the item's title, then a
        // key chosen by whether the caller is on the main thread; empty strings count as missing.
        ActionType actionType = ActionType.instance;
        SyncSource item = actionType.getItem();
        String display;
        if (item != null) {
            display = item.getSummary();
            if (!TextUtils.isEmpty(display)) {
                return display;
            }
        }
        display = PropertyConfig.instance.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(display)) {
            return display;
        }
        if (item != null) {
            display = item.getTitle();
            if (!TextUtils.isEmpty(display)) {
                return display;
            }
        }
        return AppSdk.isMainThread()
                ? CloudThreads.Keys.instance.getQuaternaryKey()
                : CloudThreads.Keys.instance.getPrimaryKey();
    }

    public static final void refresh(SyncPreference pref) {
        pref.updateSummary();
    }

    @Override
    public final void sync(final Task task) {
        if (!ActionType.instance.isReady()) {
            // This early return skips the callbacks that would otherwise reset running, so it is
            // cleared here.
            running = false;
            return;
        }
        Context context = getContext();
        boolean force = task.options.force;
        final List<ModuleRecord> pending = new ArrayList<>();

        // 先检查是否刷新
        final HashSet<String> cloudNames = ActionType.isCustom()
                ? ActionType.instance.getCachedNames()
                : ActionType.instance.getDefaultNames();

        // With force set, history is ignored, so every name becomes a new record and is fetched
        // again.
        if (!force) {
            List<ModuleRecord> history = SyncQueue.instance.getRecords();
            if (null != history) {
                long lastUpdate = System.currentTimeMillis();

                long interval;
                long diffTime;
                for (ModuleRecord entry : history) {
                    // Records for names outside the current set are skipped and never queued.
                    if (!cloudNames.contains(entry.name)) {
                        continue;
                    }
                    // 已有记录的从集合中移除
                    cloudNames.remove(entry.name);
                    // ttl is in minutes, and the cast to long comes before the multiply so a large
                    // ttl does not overflow int. For ttl 30 the window is 1,800,000 ms: a record
                    // seen 10 minutes ago (600,000 ms) is skipped, while one seen 40 minutes ago
                    // (2,400,000 ms) is queued.
                    interval = (long) entry.ttl * 60L;
                    interval *= 1000L;
                    diffTime = (lastUpdate - entry.lastSeen);
                    // A negative diff means lastSeen lies in the future, so that record is queued
                    // too.
                    if (diffTime >= 0L && diffTime <= interval) {
                        continue;
                    }
                    pending.add(entry);
                }
            }
        }
        // 剩下的，是新增的
        for (String name : cloudNames) {
            pending.add(new ModuleRecord(name));
        }
        // Nothing due means no network call, so running must be reset here.
        if (pending.isEmpty()) {
            running = false;
            return; // 检查通过
        }
        StatsUploadRequest Writer;
        Writer = new StatsUploadRequest(context, this, task, pending);
        PageSyncLoader loader;
        loader = new PageSyncLoader(context, task);
        // Success needs a code of 0 and data true; any other result logs -2 instead of saving.
        new ConfigHolder<Boolean>(context, Writer, loader).
                execute(new ResultCallback<Boolean>() {
                    @Override
                    public final void onResult(Result<Boolean> result) {
                        markIdle(SyncPreference.this);
                        if (0 == result.code
                                && result.data) {
                            refresh(SyncPreference.this);
                            long lastUpdate = System.currentTimeMillis();
                            // One shared timestamp for the whole batch makes these records expire
                            // together on a later check.
                            for (ModuleRecord entry : pending) {
                                entry.lastSeen = lastUpdate;
                            }
                            SyncQueue.instance.save(pending);
                            Bundle bundle = new Bundle();
                            bundle.putString(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            EventLogger.send(bundle, true);
                            return;
                        }
                        EventLogger.logResult(task, null, -2, -2);
                    }
                    @Override
                    public final void onError(Exception e) {
                        boolean http = false;
                        String message;
                        // A null exception or a null message leaves http false, so the failure is
                        // still logged.
                        if (null != e && null != (message = e.getMessage())) {
                            // Errors whose message contains the NetworkException class name are
                            // not logged; only running is reset.
                            http = StringsKt.contains(message, NetworkException.class.getName(), false);
                        }
                        // 检查失败
                        if (!http) {
                            EventLogger.logResult(task, null, -1, -1);
                        }
                        markIdle(SyncPreference.this);
                    }
                });
    }

    public static final void markIdle(SyncPreference pref) {
        pref.running = false;
    }
}
