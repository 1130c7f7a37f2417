package app.install;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Callable;

import app.launch2.FileUtils;
import app.apk.ApkInstallUtils;
import app.apk.InstallLauncher;
import app.launch.LaunchActivity;
import ads.dialog.ImageDialog;
import app.toast.ToastHelper;
import app.cache.ipc.RemoteSettings;
import app.core.loader.util.PermissionUtils;
import app.permission.request.AbstractCommand;
import app.permission.request.PermissionRequester;
import base.background.ActionType;
import base.background.Loader;
import app.plugin.info.PluginInfo;
import app.background.scheduler.UpdateCheckReceiver;
import sdk.background.update.BatteryTask;
import sdk.background.update.InstallEvents;
import app.battery.update.PrefsStore;
import app.battery.update.UpdateInstaller;
import bolts.Continuation;
import bolts.Task;

public class ApkInstaller implements ActionType<Context> {
    public final PluginInfo info;
    public String source;
    public boolean retried = false;

    /**
     * The boolean argument is not stored.
     */
    public ApkInstaller(PluginInfo info, boolean ignored, String source) {
        this.info = info;
        this.source = source;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public final void install(final Context context, final PluginInfo info) {
        // The toast shows only on the first attempt, not on the retry.
        if (!retried) {
            ToastHelper.show(context, info);
        }

        // A source of "manual" resets the "rt" setting under this key to 0.
        boolean manual = "manual".equals(source);
        UpdateInstaller installer = UpdateInstaller.getInstance(context);
        boolean installSuccess = installer.enqueue(info.packageName, info.defaultPath, manual, true);
        if (manual) {
            RemoteSettings.putInt(context, PrefsStore.getPrefs(info.packageName), "rt", 0);
        }
        // One retry through runInstall on a failed enqueue. retried is set first so that a second
        // failure reaching install() falls through instead of looping.
        if (!installSuccess && !retried) {
            retried = true;
            runInstall(context);
            return;
        }
        BatteryTask task = UpdateCheckReceiver.getInstance().getDelegate().getBatteryTask();
        // The source is saved only when a battery task exists and the enqueue succeeded.
        if (task != null && installSuccess) {
            installer.save(info.packageName, source);
        }

        // -1 means no stored download id, and then no callback is dispatched.
        long downloadId = RemoteSettings.getLong2(context, PrefsStore.getPrefs(info.packageName), "id", -1L);

        if (task != null && downloadId > -1L) {
            task.dispatch(new InstallEvents.Callback() {
            });
        }
    }

    /**
     * Returns true when a storage permission request was started, otherwise the direct install
     * result, and always false on the asynchronous path.
     */
    public boolean runInstall(final Context context) {
        Loader loadTask = UpdateCheckReceiver.getInstance().getConfig().getLoadTask();
        if (loadTask != null) {
            loadTask.stop();
        }
        final PluginInfo info = this.info;

        boolean isManualModel = UpdateCheckReceiver.getInstance().getDelegate().isReady(context);
        // 0 equals PackageManager.PERMISSION_GRANTED.
        final boolean
                restricted = PermissionUtils.check(context, "android.permission.INSTALL_PACKAGES") == 0;
        boolean hasInstallPermission = isManualModel || restricted;
        // With neither system install permission nor a ready delegate, the user-facing installer
        // is used.
        if (!hasInstallPermission) {
            return tryInstall(context, info);
        }

        if (!FileUtils.isDownloaded(context, info)) {
            // On grant, install() runs, so true here means only that the request started.
            requestStoragePermission(context, info);
            return true;
        }
        final File apkFile = FileUtils.getApkFile(context, info);
        assert apkFile != null;
        // The system-permission route takes precedence when both flags are set.
        if (restricted) {
            return ApkInstallUtils.install(context, apkFile.getAbsolutePath(), info.packageName, null);
        }
        if (isManualModel) {
            // The callable always yields FALSE. The continuation then calls tryInstall only when
            // the package being installed is this app's own.
            Task.callInBackground(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    ApkInstallUtils.delete(apkFile.getAbsolutePath());
                    return Boolean.FALSE;
                }
            }).continueWith(new Continuation<Boolean, Object>() {
                @Override
                public Object then(Task<Boolean> source) {
                    return onResult(source);
                }

                public Task<Void> onResult(Task<Boolean> source) {
                    if (source.getResult()) {
                        return null;
                    }
                    // Fall back to the regular install flow for this app's own package
                    if (context.getPackageName().equals(info.packageName)) {
                        tryInstall(context, info);
                    }
                    return null;
                }
            });
        }
        return false;
    }

    /**
     * Launches the installer only when the APK is already downloaded; otherwise it requests
     * storage permission and returns false.
     */
    public final boolean tryInstall(Context context, PluginInfo info) {
        if (FileUtils.isDownloaded(context, info)) {
            if ("apk".equals(LaunchActivity.source())) {
                ImageDialog.handler.sendEmptyMessage(250);
            }
            return InstallLauncher.launch(context, info);
        } else {
            requestStoragePermission(context, info);
        }
        return false;
    }

    @Override
    public boolean invoke(Context context) {
        return runInstall(context);
    }

    /**
     * A denial is ignored. A grant calls install() with the current retried state.
     */
    public final void requestStoragePermission(final Context context, final PluginInfo info) {
        PermissionRequester request = PermissionRequester.create(context);
        request.setPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        request.setTarget(new AbstractCommand() {
            @Override
            public void onGranted(String[] permissions) {
                install(context, info);
            }

            @Override
            public void onDenied(String[] permissions) {
            }
        });
        request.request();
    }
}
