/*
 * Builds a plugin prompt dialog and wires its buttons so that each user action runs a
 * caller-supplied action and then logs an analytics event. showPluginDialog chains the three
 * steps: createDialog picks the dialog type, prepareDialog attaches the callbacks, and showDialog
 * displays it. prepareDialog works out a channel label and a path once, and every callback it
 * creates captures them. createDialog uses ConfirmDialog for pinned plugins; otherwise it asks the
 * factory held by UpdateCheckReceiver and falls back to ImageDialog.
 */
package ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.io.File;

import base.background.ActionType;
import app.background.scheduler.UpdateCheckReceiver;
import app.plugin.info.PluginInfo;
import app.battery.update.UpdateInstaller;
import base.update.storage.UpdateRecord;
import host.ext.action.ActionItem;
import app.core.loader.util.DeviceStateUtils;
import app.analytics.events.logging.EventLogger;
import app.launch2.EventBundles;

public class DialogHelper {

    public static void prepareDialog(final BaseDialog dialog, final Context ctx, final String source, final ActionType<Context> installAction, final ActionType<Context> cancelAction, final PluginInfo info) {
        // The creation time is captured once, so show, install and cancel events from the same
        // dialog all carry the same start timestamp.
        final long startTime = dialog.getCreatedAt();
        File f = UpdateInstaller.getStore(ctx).getFile(info.pluginId);
        final String resolvedSource;
        final String resolvedPath;
        // The first matching check wins. The Google Play, webview and download-page channels log
        // defaultPath, while the other branches prefer the stored file's absolute path and use
        // defaultPath only when the store has no file for this pluginId.
        if (info.isGooglePlay()) {
            resolvedPath = info.defaultPath;
            resolvedSource = "gp";
        } else if (info.isWebView()) {
            resolvedPath = info.defaultPath;
            resolvedSource = "webview";
        } else if (info.isDownloadPage()) {
            resolvedPath = info.defaultPath;
            resolvedSource = "dp";
        } else if (info.hasPath() || info.isUnknown()) {
            // The label depends on whether DeviceStateUtils reports the app as installed.
            resolvedSource = DeviceStateUtils.isAppInstalled(ctx) ? "install" : "non_install";
            resolvedPath = f == null ? info.defaultPath : f.getAbsolutePath();
        } else {
            resolvedSource = "unknown";
            resolvedPath = f == null ? info.defaultPath : f.getAbsolutePath();
        }

        ActionType<Context> resolvedForm = new ActionType<Context>() {
            @Override
            public boolean invoke(Context param) {
                // The record is saved before installAction runs, so it is written even when the
                // install action returns false.
                UpdateRecord.saveRecord(param, info.pluginId);
                // The boolean result is logged as 1 or 0 and also returned. For example, if
                // installAction returns false, the event carries 0 and invoke returns false.
                int v = installAction.invoke(param) ? 1 : 0;
                EventLogger.logEvent(67305333, EventBundles.createClickBundle(startTime, source, resolvedSource, "dialog", "install", v, resolvedPath, info.flags, info.pluginId, info.getVersion(param)), true);
                return v != 0;
            }
        };
        dialog.setPositiveCallback(resolvedForm);
        // The dismiss callback and the cancel callback below do the same thing: both run
        // cancelAction and log "cancel", so the log does not tell a dismissal from a cancel.
        ActionType<Context> resolvedClose = new ActionType<Context>() {
            @Override
            public boolean invoke(Context param) {
                int v = cancelAction.invoke(param) ? 1 : 0;
                EventLogger.logEvent(67305333, EventBundles.createClickBundle(startTime, source, resolvedSource, "dialog", "cancel", v, resolvedPath, info.flags, info.pluginId, info.getVersion(param)), true);
                return v != 0;
            }
        };
        ActionType<Context> resolvedCancel = new ActionType<Context>() {
            @Override
            public boolean invoke(Context param) {
                int v = cancelAction.invoke(param) ? 1 : 0;
                EventLogger.logEvent(67305333, EventBundles.createClickBundle(startTime, source, resolvedSource, "dialog", "cancel", v, resolvedPath, info.flags, info.pluginId, info.getVersion(param)), true);
                return v != 0;
            }
        };
        dialog.setCancelCallback(resolvedCancel);
        dialog.setDismissCallback(resolvedClose);
        ActionType<Context> resolvedShow = new ActionType<Context>() {
            @Override
            public boolean invoke(Context param) {
                // Showing only logs a show event, without the channel or path, and always reports
                // success.
                EventLogger.logEvent(67305333, EventBundles.createShowBundle(startTime, source, "dialog"), true);
                return true;
            }
        };
        dialog.setShowCallback(resolvedShow);
    }

    public static Dialog showPluginDialog(Activity activity, final PluginInfo info, final String source, final ActionType<Context> installAction, final ActionType<Context> cancelAction) {
        BaseDialog dialog = createDialog(activity, info, true);
        // The callbacks are attached before showDialog is called, so they are already in place
        // when the dialog appears.
        prepareDialog(dialog, activity, source, installAction, cancelAction, info);
        return dialog.showDialog(activity,info);
    }

    /**
     * useConfirm is passed inverted as the first constructor argument, so useConfirm true gives
     * false. Pinned plugins never consult the factory.
     */
    public static BaseDialog createDialog(Activity activity, PluginInfo info, boolean useConfirm) {
        BaseDialog dialog;
        if (info.isPinned()) {
            dialog = new ConfirmDialog(!useConfirm, true);
        } else {
            ActionItem factory = UpdateCheckReceiver.getInstance().getFactory();
            if (useConfirm) {
                dialog = factory.createWithConfirm(activity, info);
            } else {
                dialog = factory.createWithoutConfirm(activity, info);
            }
            // A null from the factory falls back to ImageDialog.
            if (dialog == null) {
                dialog = new ImageDialog(!useConfirm, true);
            }
        }
        return dialog;
    }


}
