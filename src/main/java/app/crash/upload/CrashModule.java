/*
 * Wires the crash-reporting parts around one shared settings object and one error reporter, and
 * keeps a process-wide singleton that create builds and getInstance reads. The constructor builds
 * the error reporter first, because the string decoder, the native crash handler and the local
 * crash monitor all take it. It then links the native handler back into the app info. Most public
 * methods forward to one of these parts, while a bit mask in flags answers the flag queries.
 * scheduleLocalUpload runs on a holder thread, takes a named file lock, trims stored crash records
 * to the newest twenty and hands them to the reporter.
 */
package app.crash.upload;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.sdk.report.config.CrashConfig;
import app.sdk.report.core.BaseTabActivity;
import app.sdk.report.core.ByteDecoder;
import app.crash.upload.CrashInfoHolder;
import app.crash.upload.CrashLogger;
import app.crash.upload.CrashStrategyHolder;
import app.crash.upload.CrashThreadHolder;
import app.crash.core.ParcelMapCodec;
import app.sdk.report.crash.common.info.AppDetails;
import app.sdk.report.crash.common.info.AppInfo;
import app.sdk.report.crash.common.settings.Settings;
import app.sdk.report.crash.common.settings.SettingsManager;
import app.sdk.report.crash.upload.monitor.LocalCrashMonitor;

public final class CrashModule {

    public static int moduleId;
    public static int bufferSize;
    public static String processName;
    public static String packageName;
    public static boolean uploadLocal;
    public static boolean initialized;
    public static CrashModule instance;

    public static int maxLogSize = 20480;   // 20K
    public static int maxRetry = 2;
    public static long expireMillis = 604800000L;   // 7 days


    // instance members
    public final Context context;
    public final NativeCrashHandler nativeHandler;
    public final ErrorReporter errorReporter;
    public SettingsManager actionType;
    public final StringDecoder scheduler;
    public final LocalCrashMonitor record;
    public int flags;


    static   {
        // The static block sets bufferSize to 20480 and turns uploadLocal on before any instance
        // exists.
        CrashModule.bufferSize = 20480;


        CrashModule.uploadLocal = true;

    }

    public CrashModule(int crashMode, Context context, CrashThreadHolder callback, boolean isRooted, CrashConfig config, BaseTabActivity activity, String activityAvailable) {
        int cm = crashMode;
        // 31 is binary 11111, so bits 1, 2, 4, 8 and 16 all start set and every flag query returns
        // true until setFlags replaces the mask.
        this.flags = 31;
        CrashModule.moduleId = cm;
        this.context = ParcelMapCodec.getContext(context);
        // This one SettingsManager is shared with the reporter, the decoder, the native handler
        // and the monitor built below.
        this.actionType = SettingsManager.create();



            ByteDecoder byteDecoder = ByteDecoder.create();

            CrashInfoHolder baseStrategy = CrashInfoHolder.create();
            this.errorReporter = new ErrorReporter(cm, this.context, byteDecoder, baseStrategy, actionType, config, activity);




        AppInfo appInfo = AppInfo.create(this.context);
        StringDecoder strategy = new StringDecoder(this.context, this.errorReporter, actionType, appInfo);
        this.scheduler = strategy;

        NativeCrashHandler crashNative = NativeCrashHandler.getInstance(this.context, appInfo, this.errorReporter, actionType, callback, isRooted, activityAvailable);
        this.nativeHandler = crashNative;
        // The app info gets its handler reference only after the handler has been built from that
        // same app info.
        appInfo.nativeHandler = crashNative;
        this.record = LocalCrashMonitor.create(this.context, this.actionType, appInfo, callback, baseStrategy, this.errorReporter, config);
    }

    public synchronized static  CrashModule getInstance() {
        return instance;
    }


    public synchronized static  CrashModule create(int crashMode, Context context, boolean b, CrashConfig callback, BaseTabActivity baseTabActivity, String string) {
        // the passed mode, activity and string are not used; a fixed mode is applied
        if (instance == null) {
            // Only the first call builds the instance; later calls return it unchanged, whatever
            // arguments they pass, and the synchronized method keeps two threads from building two
            // instances.
            instance = new CrashModule(1004, context, CrashThreadHolder.getInstance(), b, callback, null, null);
        }

        return instance;
    }

    public static Context getContext(  CrashModule crashModule) {

        return crashModule.context;

    }

    public final boolean isLocalEnabled() {
        // Bit 16 of flags; a mask such as 15 makes this false.
        return (this.flags & 16) > 0;
    }

    public final void reportIfNeeded() {
        AppInfo appInfo = AppInfo.getDefault();
        // The native record check runs only when the default app info's package name equals the
        // name AppDetails gives for this context.
        if (appInfo.packageName.equals(AppDetails.getName(this.context))) {
            this.nativeHandler.checkUploadRecordCrash();
        }
    }

    public final void uploadAsync() {
        this.nativeHandler.setUserOpened(true);
    }

    public final boolean isUploadAllowed() {
        return this.record.isCancelled();
    }

    public final void setAction(ActionType action) {
        this.errorReporter.setActionType(action);
    }

    public final void stopLocal() {
        this.nativeHandler.startNativeMonitor();
    }

    public final boolean isFlagOne() {
        return (this.flags & 1) > 0;
    }

    public final void setFlags(int i) {
        this.flags = i;
    }

    public final boolean hasFlagFour() {
        return (this.flags & 4) > 0;
    }

    public final void disableLocal() {
        this.record.setLocal(false);
    }

    public final boolean hasFlagTwo() {
        return (this.flags & 2) > 0;
    }

    public final void disableUpload() {
        this.nativeHandler.setUserOpened(false);
    }

    public final void setFlagsSkipped(boolean enabled) {}

    public final void scheduleLocalUpload(long delay) {
        final CrashModule crashModule = this;
        CrashThreadHolder.getInstance().setThread(new Thread() {
            public void run() {
                // When lock returns false, the run only logs, and it neither uploads nor unlocks.
                boolean acquired = ParcelMapCodec.lock(CrashModule.getContext(crashModule), "local_crash_lock", 10000L);
                if (acquired) {
                    CrashStrategyHolder.getInstance().prepare();
                    List<CrashRecord> records = crashModule.errorReporter.getCrashList();
                    // A null or empty list skips both trimming and upload, but the lock is still
                    // released below.
                    if (records != null && records.size() > 0) {
                        CrashLogger.log("Size of crash list: %s", records.size());
                        int total = records.size();
                        long limit = 20L;
                        // keep only the newest records, newest first
                        if (total > limit) {
                            List<CrashRecord> trimmed = new ArrayList<CrashRecord>();
                            // Sorting uses CrashRecord.compareTo, oldest time first, so with 25
                            // records the loop reads indices 24 down to 5 and the five oldest are
                            // dropped.
                            Collections.sort(records);

                            for (int i = 0; (long) i < limit; i++) {
                                CrashRecord record = records.get(total - 1 - i);
                                trimmed.add(record);
                            }

                            records = trimmed;
                        }

                        crashModule.errorReporter.upload(records, 0L, false, false, false);
                    } else {
                        CrashLogger.log("no crash need to be uploaded at this start");
                    }

                    // Unlock runs only on the acquired path and only after the upload call
                    // returns.
                    ParcelMapCodec.unlock(CrashModule.getContext(crashModule), "local_crash_lock");
                } else {
                    CrashLogger.log("Failed to lock file for uploading local crash.");
                }
            }
        }, delay);
    }

    public final void enableLocal() {
        this.record.setLocal(true);
    }

    public final void startScheduler() {
        this.scheduler.start();
    }

    public final void stopScheduler() {
        this.nativeHandler.removeEmptyNativeRecordFiles();
    }

    public final void setActionAndNotify(Settings action) {
        // The new settings reach the decoder and the native handler before the monitor flushes its
        // pending work.
        this.scheduler.setActionType(action);
        this.nativeHandler.onStrategyChanged(action);
        this.record.flushPending();
    }

    public final boolean hasFlagEight() {
        // Bit 8 of flags, independent of the other four bits.
        return (this.flags & 8) > 0;
    }
}
