/*
 * Base for dialogs that carry three Context callbacks (positive, cancel and show) and attach them
 * in showDialog to a Dialog built by the subclass's createDialog. The positive path pauses the
 * Loader returned by UpdateCheckReceiver's config getLoadTask, and the cancel path resumes it,
 * each before running its callback. A static weak reference shared by all instances remembers the
 * last tracked dialog, so a later instance with dismissPrevious set closes it before showing its
 * own. Callbacks must be set before their event fires, because the listeners invoke them directly.
 */
package ads.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import base.background.ActionType;
import base.background.DialogHost;
import base.background.Loader;
import app.plugin.info.PluginInfo;
import app.background.scheduler.UpdateCheckReceiver;

@SuppressLint("LongLogTag")
public abstract class BaseDialog implements DialogHost {

    /**
     * Shared by every instance of every subclass; it points at the last dialog shown with
     * trackDialog set, and being weak it does not keep that dialog reachable.
     */
    public static WeakReference<Dialog> dialogRef = new WeakReference<Dialog>(null);
    /**
     * When true, showDialog dismisses the dialog held in dialogRef before showing the new one.
     */
    public final boolean dismissPrevious;
    /**
     * When true, showDialog stores the new dialog in dialogRef, making it the target of the next
     * dismissPrevious.
     */
    public final boolean trackDialog;
    /**
     * Wall-clock creation time in epoch milliseconds, returned by getCreatedAt.
     */
    public long createdAt = System.currentTimeMillis();
    public ActionType<Context> positiveCallback;
    public ActionType<Context> cancelCallback;
    public ActionType<Context> showCallback;

    public BaseDialog(boolean ins, boolean ondemand) {
        dismissPrevious = ins;
        trackDialog = ondemand;
    }

    final public ActionType<Context> getShowCallback() {
        return this.showCallback;
    }

    @Override
    final public void setShowCallback(ActionType<Context> handler) {
        this.showCallback = handler;
    }

    @Override
    final public long getCreatedAt() {
        return createdAt;
    }

    final public ActionType<Context> getCancelCallback() {
        return this.cancelCallback;
    }

    @Override
    final public void setCancelCallback(ActionType<Context> handler) {
        this.cancelCallback = handler;
    }

    @Override
    final public void setPositiveCallback(ActionType<Context> handler) {
        this.positiveCallback = handler;
    }

    final public ActionType<Context> getPositiveCallback() {
        return this.positiveCallback;
    }

    @Override
    final public void setDismissCallback(ActionType<Context> handler) {
    }

    /**
     * The callback is read at click time, not here, so a handler set after this listener is built
     * is still the one invoked; the load task is paused first, if one exists.
     */
    public DialogInterface.OnClickListener createPositiveListener(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Loader loader = UpdateCheckReceiver.getInstance().getConfig().getLoadTask();
                if (loader != null) {
                    loader.pause();
                }
                getPositiveCallback().invoke(context);
            }
        };
    }

    abstract public Dialog createDialog(Activity activity, PluginInfo info);

    @Override
    final public Dialog showDialog(final Activity activity, PluginInfo info) {
        // Callbacks receive the application context, not the activity.
        final Context context = activity.getApplicationContext();
        Dialog dialog = createDialog(activity, info);
        // Runs on back press or cancel(), resuming the loader that a positive press would pause,
        // then calling the cancel callback.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Loader loader = UpdateCheckReceiver.getInstance()
                        .getConfig().getLoadTask();
                if (loader != null) {
                    loader.resume();
                }
                getCancelCallback().invoke(context);
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getShowCallback().invoke(context);
            }
        });

        // Back press cancels the dialog, but a touch outside does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        // Any exception from dismissing the previous dialog is ignored, so the new dialog is still
        // shown.
        if (dismissPrevious) {
            Dialog prev = dialogRef.get();
            if (prev != null) {
                if (prev.isShowing()) {
                    try {
                        prev.dismiss();
                    } catch (Exception e) {
                    }
                }
            }
        }

        if (trackDialog) {
            dialogRef = new WeakReference<Dialog>(dialog);
        }

        // A failing show is swallowed and the dialog is returned anyway, so the caller cannot tell
        // from the result whether it appeared.
        try {
            dialog.show();
        } catch (Exception e) {
        }
        return dialog;
    }
}
